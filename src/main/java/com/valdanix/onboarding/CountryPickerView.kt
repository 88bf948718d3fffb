/*
 * Renders a dial-code selector as one row: the code with a plus sign, a drop-down arrow and a thin
 * vertical divider, all centred vertically. It keeps no state of its own. A tap only invokes
 * onBottomSheetRequest, so the caller owns selectedCountry and must pass a new value for the shown
 * code to change.
 */
package com.valdanix.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valdanix.R
import unnamed.Country

@Composable
fun CountryPickerView(selectedCountry: Country, onBottomSheetRequest: () -> Unit) {
    // The click handler sits on the whole Row, so the text, arrow and divider share one touch
    // target.
    Row(
        modifier = Modifier.clickable(onClick = onBottomSheetRequest),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Puts a plus sign before the code, so a code of 44 shows as +44.
        Text(
            text = "+${selectedCountry.code}",
            modifier = Modifier.padding(start = 16.dp),
            color = colorResource(id =  R.color.black_80),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(resId = R.font.inter_regular))
        )

        // A null contentDescription makes accessibility services treat the arrow as decorative.
        Image(
            painter = painterResource(R.drawable.ic_drop_down),
            modifier = Modifier.padding(horizontal = 12.dp),
            contentDescription = null
        )

        Box(
            Modifier
                .width(1.5.dp)
                .height(24.dp)
                .background(colorResource(id =  R.color.black_10)))
        Spacer(modifier = Modifier.width(16.dp))
    }
}
