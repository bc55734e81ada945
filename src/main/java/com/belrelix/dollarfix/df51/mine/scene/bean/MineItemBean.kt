package com.belrelix.dollarfix.df51.mine.scene.bean

/** The rows of the Mine list, in the order they show. */
class MineItemBean : ArrayList<MineItemBeanItem>()
