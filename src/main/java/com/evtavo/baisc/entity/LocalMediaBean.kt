package com.evtavo.baisc.entity

import com.luck.picture.lib.entity.LocalMedia

/** A tile of an image grid: a picked image, or (isAdd) the tile that adds one. */
class LocalMediaBean(var isAdd: Boolean, val localMedia: LocalMedia?)
