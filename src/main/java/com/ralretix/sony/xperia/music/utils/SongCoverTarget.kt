package com.ralretix.sony.xperia.music.utils

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget

/**
 * Shows a loaded song cover in its ImageView.
 */
typealias SongCoverTarget = GlideDrawableImageViewTarget
