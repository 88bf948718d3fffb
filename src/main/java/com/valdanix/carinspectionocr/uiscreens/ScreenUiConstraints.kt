/*
 * Constraint block that pins a composable to the parent's start, end and bottom edges with no
 * bottom margin. Its width stretches between start and end, and its height follows its content.
 */
package com.valdanix.carinspectionocr.uiscreens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ScreenUiConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = 0.dp)
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent
    }
}
