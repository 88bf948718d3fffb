/*
 * Shows the onboarding logo: either an image from the stored NEW_APP_LOGO preference value, loaded
 * through Coil with SVG support, or the bundled app_theme_logo drawable. The app label and that
 * preference value are read once and cached with remember. Both choices fill a 180 by 150 dp area
 * inside a centred column padded by the caller's values.
 */
package com.valdanix.onboarding

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.valdanix.R
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

@Composable
fun OnboardingTheme(
    paddingTop: Dp = 0.dp,
    paddingBottom: Dp = 0.dp,
    context: Context
) {
    val appLabel = remember {
        context.getString(R.string.app_name)
    }

    // Because remember has no keys, a preference change after first composition is not seen until
    // this composable re-enters composition. When the preference is missing, the value fails the
    // non-empty check below and the bundled logo is shown.
    val newAppLogo = remember {
        Utilities.getPref(
            context,
            AppConstants.NEW_APP_LOGO,
            ""
        )
    }



    // The SvgDecoder factory lets the stored value point to SVG as well as raster images.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(newAppLogo)
            .decoderFactory(SvgDecoder.Factory())
            .build()
    )



    Column(
        modifier = Modifier.padding(
            top = paddingTop, bottom = paddingBottom
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // For example, when the app label equals AppConstants.SPYNE_AI, the bundled logo is drawn
        // even if a stored logo value exists.
        if (appLabel != AppConstants.SPYNE_AI
            && newAppLogo.isNullOrEmpty().not()) {

            Box(
                modifier = Modifier
                    .width(180.dp)
                    .height(150.dp),
                contentAlignment = Alignment.Center
            ) {
                // matchParentSize fills the fixed box, and ContentScale.Fit keeps the image's
                // aspect ratio within it.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Fit
                )
            }


        }  else {
            Image(
                painter = painterResource(id = R.drawable.app_theme_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(180.dp)
                    .height(150.dp),
            )
        }
    }
}
