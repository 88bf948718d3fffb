/*
 * Shows TransformDialog in a Compose window Dialog whose dismiss request does nothing, so it stays
 * until removed from composition.
 */
package com.valdanix.sdk

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun Dialog() {

    Transformation()
}

@Composable
fun Transformation() {

    Dialog(
        onDismissRequest = {   },
        content = {
            TransformDialog()
        }
    )

}
