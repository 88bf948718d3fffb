/*
 * Draws the white retry icon with 5dp padding and makes it clickable. A tap runs
 * BottomCardRetryClick with the context and the two shared states this class was given. The icon's
 * accessibility description comes from the app's string resources rather than the language data.
 */
package com.valdanix.carinspectionocr.uiscreens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valdanix.R

class BottomCardRetryIcon(
    private val context: Context,
    private val outlinedText: MutableState<String>,
    private val isCameraActive: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // A new BottomCardRetryClick is built on each composition. It keeps only the references
        // passed in, so each tap acts on the shared outlinedText and isCameraActive.
        Icon(
            painter = painterResource(id = R.drawable.ic_retry),
            contentDescription = stringResource(id = R.string.retry),
            modifier = Modifier
                .padding(5.dp)
                .clickable(
                    onClick = BottomCardRetryClick(
                        context,
                        outlinedText,
                        isCameraActive
                    )
                ),
            tint = colorResource(id = R.color.white)
        )
    }
}
