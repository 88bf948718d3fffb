/*
 * Builds an account-edit panel with a heading, an editable single-line name field, two bordered
 * cards filled by the email and enterprise-team detail composables, and a centered row holding a
 * submit and a cancel button. The name is kept in composition state and copied into the
 * USER_NAME_EIDTED preference when the field first appears and again on every change, so the
 * stored edited name matches what the field shows. Context reaches the preference calls and both
 * detail cards, while the callback passes unchanged to both button composables.
 */
package com.valdanix.dashboardV2.ui.fragment

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdanix.dashboardV2.data.model.UpdateUserCallback
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities

/**
 * Stateless apart from the remembered name; fontFamily styles the heading and both buttons, and
 * updateUserCallback is not invoked here, only forwarded.
 */
@Composable
fun UserUpdateContent(
    fontFamily: FontFamily,
    context: Context,
    updateUserCallback: UpdateUserCallback
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.padding(start = 12.dp, top = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Text(
                text = "My Account",
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = fontFamily
                ),
            )

        }

        Spacer(modifier = Modifier.height(12.dp))

        // The remember has no keys, so USER_NAME is read once when this first enters composition.
        // A preference changed elsewhere afterwards is not shown until the composable leaves and
        // re-enters. The name shown, then each edit, is saved as USER_NAME_EIDTED, which
        // UpdateUserFragment sends.
        var text by remember {
            // The also call runs inside remember's lambda, so the copy into USER_NAME_EIDTED
            // happens on first composition only, not on each recomposition. For example, a stored
            // name Ana makes the field show Ana and sets USER_NAME_EIDTED to Ana before any key is
            // pressed.
            mutableStateOf(
                Utilities.getPreference(
                    context,
                    AppConstants.USER_NAME
                ).also { Utilities.savePrefrence(context, AppConstants.USER_NAME_EIDTED, it) }
            )
        }

        OutlinedTextField(
            value = text.toString(),
            onValueChange = {
                text = it
                Utilities.savePrefrence(context, AppConstants.USER_NAME_EIDTED, it)
            },
            modifier = Modifier
                .height(55.dp)
                .padding(
                    start = 12.dp,
                    end = 12.dp
                ).fillMaxWidth(),
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = null
                )
            },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(
                8.dp
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        // Both cards share the same 8dp rounded shape, 1dp border and 12dp side insets, so they
        // stack as matching boxes below the field.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            shape = RoundedCornerShape(
                size = 8.dp
            ),
            border = BorderStroke(
                width = 1.dp,
                color = Color(0xFFE9E9E9),
            ),
        ) {

            userEmailDetail(
                context = context
            )

        }

        Spacer(modifier = Modifier.height(12.dp))

        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp),
            shape = RoundedCornerShape(
                size = 8.dp
            ),
            border = BorderStroke(
                width = 1.dp,
                color = Color(0xFFE9E9E9),
            ),
        ) {

            userEnterpriseTeamDetails(
                context = context
            )

        }

        Spacer(modifier = Modifier.height(18.dp))

        // The two weight(1f) spacers split the leftover width equally, which centers the pair of
        // buttons with a 10dp gap between them.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Spacer(modifier = Modifier.weight(1f))

            // Padding comes before width and height, so the 120 by 35dp size is the visible button
            // and the padding adds outside it: 134dp wide here with the 14dp start inset, and
            // 130dp for the cancel button with its 10dp end inset.
            Surface(
                shape = RoundedCornerShape(
                    size = 8.dp,
                ),
                color = Color(0xFF1F1F22),
                modifier = Modifier
                    .padding(start = 14.dp, bottom = 9.dp)
                    .width(120.dp)
                    .height(35.dp)
            ) {

                UserUpdateSubmitText(
                    fontFamily = fontFamily,
                    updateUserCallback = updateUserCallback
                )

            }

            Spacer(modifier = Modifier.width(10.dp))

            Surface(
                shape = RoundedCornerShape(
                    size = 8.dp
                ),
                modifier = Modifier
                    .padding(end = 10.dp, bottom = 9.dp)
                    .width(120.dp)
                    .height(35.dp)
            ) {

                // The cancel button gets the same callback as submit; which action each triggers
                // is decided inside these composables.
                UserUpdateCancelButton(
                    updateUserCallback = updateUserCallback,
                    fontFamily = fontFamily
                )

            }

            Spacer(modifier = Modifier.weight(1f))

        }

    }

}
