package com.evtavo.baisc.x5web

/**
 * The AI assistant's chat page, opened for a logged-in user with their name, email and id in the
 * URL.
 */
class GptWebScene : X5WebScene()
