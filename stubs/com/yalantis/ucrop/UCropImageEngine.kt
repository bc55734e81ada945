// Stand-in for uCrop (com.yalantis.ucrop), not served: own code written from this project's call sites; only the members the project calls.
// The image loader a crop screen would use. This stand-in has no crop screen, so it calls nothing on it.
package com.yalantis.ucrop

interface UCropImageEngine
