package com.ralretix.sony.xperia.music.utils

/**
 * Glide model for the picture embedded in an audio file; AudioFileCoverLoader reads it.
 */
class AudioFileCover(val filePath: String)
