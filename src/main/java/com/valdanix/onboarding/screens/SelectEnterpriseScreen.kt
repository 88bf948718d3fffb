/*
 * Renders an enterprise picker for the email held in the view model, with a live search box, a
 * scrollable list of matching enterprises and a button to create a new one. Each recomposition
 * passes the current search text and viewModel.enterpriseList through searchAndSortEnterprise, and
 * the result feeds both the LazyColumn of EnterpriseListItem rows and the "not found" message.
 * User actions are not handled here; they are forwarded to SelectEnterpriseCallback as email
 * change, enterprise selection or enterprise creation. Visible strings come from
 * LanguageDataParsingApp under the "logInScreen" screen key, and each `!!` throws a
 * NullPointerException if a lookup returns null.
 */
package com.valdanix.onboarding.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdanix.R
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.model.IsUserExistResponse
import com.valdanix.onboarding.screensCallbacks.SelectEnterpriseCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

/**
 * Stateless apart from the search text: the enterprise list and email are read from viewModel on
 * each composition, so the screen shows whatever the view model holds when it recomposes.
 */
@Composable
fun SelectEnterpriseScreen(
    viewModel: OnboardingViewModel,
    callback: SelectEnterpriseCallback,
) {
    // Held with remember, so the query survives recomposition but not removal from composition or
    // a configuration change; each keystroke writes it and triggers the recomposition that
    // refilters the list.
    var searchText by remember { mutableStateOf("") }
    // May be null when no software keyboard controller is available, hence the safe call in the
    // Done action.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Not memoised, so filtering and sorting rerun on every recomposition; an empty query keeps
    // every enterprise, only sorted by name.
    val filteredList: List<IsUserExistResponse.Data.EnterpriseData> =
        searchAndSortEnterprise(searchText, viewModel.enterpriseList)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        //Top Logo Part
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, bottom = 48.dp)
        ) {
            // Its own Center alignment overrides the Box's TopStart, so the logo sits centred
            // inside the padded full-width box.
            Image(
                painterResource(id = R.drawable.app_theme_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .height(52.dp)
                    .align(Alignment.Center)
            )
        }

        //Title and subtitle part
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey("welcomeScreenTitle", "logInScreen")!!,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            textAlign = TextAlign.Left,
            color = colorResource(id = R.color.black),
        )
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey(
                "welcomeScreenSubtitle",
                "logInScreen"
            )!!,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            textAlign = TextAlign.Left,
            color = colorResource(id = R.color.gray_text_app),
        )

        //Box with email details
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.email_change_border),
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    colorResource(id = R.color.email_change_background),
                    shape = RoundedCornerShape(8.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes 70% of the row width for the label and email, leaving 30% for the change
            // action.
            Column(
                modifier = Modifier
                    .weight(0.7f)
                    .padding(start = 16.dp, top = 12.dp, end = 0.dp, bottom = 12.dp)
            ) {
                // Label shown above the email, telling the user which address the enterprises
                // belong to.
                Text(
                    text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "loginScreenEnterpriseFor",
                        "logInScreen"
                    )!!,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular)),
                    textAlign = TextAlign.Left,
                    color = colorResource(id = R.color.black_60),
                )

                Text(
                    text = viewModel.userEmail,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    textAlign = TextAlign.Left,
                    color = colorResource(id = R.color.black_80),
                )
            }

            // Right-aligned in the remaining 30% of the row; only this text is clickable, not the
            // whole email box.
            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "welcomeScreenChangeButton",
                    "logInScreen"
                )!!,
                modifier = Modifier
                    .weight(0.3f)
                    .padding(end = 16.dp)
                    .clickable {
                        // Returning to email entry is left to the callback; this screen keeps no
                        // email state of its own.
                        callback.onEmailChangeClicked()
                    },
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Right,
                color = colorResource(id = R.color.primary_light_dark),
            )

        }

        // Search field and icon share one bordered row; the TextField's own indicator lines are
        // made transparent so only this border shows.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.black_20),
                    shape = RoundedCornerShape(8.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Filtering happens on every value change, so the Done key only hides the keyboard and
            // submits nothing.
            TextField(
                value = searchText,
                modifier = Modifier
                    .background(
                        color = Color.White,
                    )
                    .padding(end = 16.dp),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular)),
                    color = colorResource(id = R.color.black_80),
                ),
                placeholder = { Text(text = "Search") },
                maxLines = 1,
                singleLine = true,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = { keyboardController?.hide() }
                ),
                onValueChange = { searchText = it },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    cursorColor = colorResource(id = R.color.black_80),
                )
            )
            // Decorative icon with a null content description, so accessibility services skip it.
            Image(
                painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            )

        }

        // weight(1f) lets the list area take all height left in the Column, pushing the divider
        // and the create button to the bottom.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            // Border and padding wrap the list, so its outline shrinks to the list's content
            // height.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .border(
                        0.7.dp,
                        color = colorResource(id = R.color.black_20),
                        shape = RoundedCornerShape(8.dp)
                    )
            ) {
                // Only visible rows are composed, so long enterprise lists stay cheap to scroll.
                LazyColumn {
                    // Items have no explicit key, so rows are identified by position in the
                    // filtered list and shift when the query changes.
                    items(filteredList) { item ->
                        EnterpriseListItem(
                            item,
                            callback
                        )
                    }
                }
            }

            // Drawn in the same Box as the list, so the message appears over the empty list area
            // whenever the query matches nothing or the view model list is empty.
            if (filteredList.isEmpty()) {
                Text(
                    text = LanguageDataParsingApp.getValueForAppScreenKey(
                        "enterpriseScreenEnterpriseNotFoundText",
                        "logInScreen"
                    )!!,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular)),
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.black_60),
                )
            }
        }

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 0.7 dp tall box acts as a horizontal line; it has no content, so its height comes
            // only from the modifier.
            Box(
                modifier = Modifier
                    .height(0.7.dp)
                    .weight(0.4f)
                    .background(colorResource(id = R.color.black_10))
            )
            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey(
                    "welcomeScreenOrText",
                    "logInScreen"
                )!!,
                modifier = Modifier.weight(0.2f),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.inter_medium)),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.black_60),
            )

            Box(
                modifier = Modifier
                    .height(0.7.dp)
                    .weight(0.4f)
                    .background(colorResource(id = R.color.black_10))
            )
        }

        // Creation of a new enterprise is delegated to the callback and does not depend on the
        // search text.
        Button(
            onClick = {
                callback.onCreateEnterpriseButtonClicked()
            },
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.primary_light_dark)),
            shape = RoundedCornerShape(8.dp),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                .fillMaxWidth()
        ) {
            // The label comes from the same language lookup as the other texts, here passed on to
            // ButtonLabel without `!!`.
            ButtonLabel(LanguageDataParsingApp.getValueForAppScreenKey("welcomeScreenCreateEnterpriseButton", "logInScreen"))
        }
    }
}

@Composable
fun PreviewSelect() {

}

/**
 * One enterprise row: an initial-letter avatar, name, category chip, user count and forward arrow,
 * followed by a thin divider.
 */
@Composable
fun EnterpriseListItem(
    data: IsUserExistResponse.Data.EnterpriseData,
    callback: SelectEnterpriseCallback,
) {
    // The whole row, divider included, reports this enterprise to the callback when tapped.
    Column(
        modifier = Modifier.clickable {
            // Passes the full EnterpriseData item, so the receiver gets name, category and count
            // without another lookup.
            callback.onEnterpriseSelection(data)
        }
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 46 dp circle whose letter is centred by the Text's own alignment rather than
            // the Box's TopStart.
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .background(
                        shape = CircleShape,
                        color = colorResource(id = R.color.enterprise_logo)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Requires a non-empty enterpriseName: get(0) throws
                // StringIndexOutOfBoundsException on an empty string. For "Northwind" the avatar
                // shows "N"; the letter is shown as stored, without case change.
                Text(
                    text = data.enterpriseName.get(0).toString(),
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    color = colorResource(id = R.color.black_60),
                )
            }

            // Takes the width left after the avatar and the arrow, since those have no weight.
            Column(
                modifier = Modifier
                    .weight(0.7f)
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            ) {
                // Also clickable with the same callback; a tap on the name is handled by this
                // inner clickable, so onEnterpriseSelection is called once per tap either way.
                Text(
                    text = data.enterpriseName,
                    modifier = Modifier.clickable {
                        callback.onEnterpriseSelection(data)
                    },
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.enterprise_Name),
                )

                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Category chip: background and rounded shape wrap the padded text, so the
                    // chip's width follows the category length.
                    Box(
                        modifier = Modifier.background(
                            shape = RoundedCornerShape(8.dp),
                            color = colorResource(id = R.color.enterprise_category_background)
                        ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = data.category,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(R.font.inter_medium)),
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.enterprise_category),
                        )
                    }

                    // Pill showing the user count, placed 4 dp after the category chip in the same
                    // row.
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .background(
                                shape = RoundedCornerShape(20.dp),
                                color = colorResource(id = R.color.user_count_background)
                            )
                    ) {
                        Row(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // An empty content description is not null, so this icon stays visible
                            // to accessibility services but has no spoken label.
                            Image(
                                painterResource(id = R.drawable.ic_user_count),
                                contentDescription = "",
                            )
                            // userCount is shown via toString with no formatting, so 1200 appears
                            // as "1200".
                            Text(
                                text = data.userCount.toString(),
                                modifier = Modifier.padding(start = 4.dp),
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(R.font.inter_medium)),
                                textAlign = TextAlign.Center,
                                color = colorResource(id = R.color.user_count),
                            )
                        }
                    }
                }
            }

            // Forward arrow marks the row as tappable; it has no click handler of its own and
            // relies on the row's clickable.
            Image(
                painterResource(id = R.drawable.ic_forward_arrow),
                contentDescription = "",
                modifier = Modifier
                    .padding(16.dp)
            )
        }

        // Full-width 0.7 dp line separating this row from the next.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.7.dp)
                .background(colorResource(id = R.color.black_10))
        )
    }
}

/**
 * Returns the enterprises whose name contains the query, ignoring case, sorted by name. Example:
 * query "an" over ["Zantec", "alpha", "Banyan"] keeps "Zantec" and "Banyan" ("alpha" has no "an")
 * and returns ["Banyan", "Zantec"].
 */
fun searchAndSortEnterprise(
    query: String,
    list: List<IsUserExistResponse.Data.EnterpriseData>,
): List<IsUserExistResponse.Data.EnterpriseData> {
    // A new list is built, so the input list passed in from the view model is not modified.
    val filteredList: MutableList<IsUserExistResponse.Data.EnterpriseData> = mutableListOf()

    for (item in list) {
        // An empty query matches every name, because every string contains the empty string.
        if (item.enterpriseName.contains(query, ignoreCase = true)) {
            filteredList.add(item)
        }
    }
    // sortedBy uses plain String ordering, which is case-sensitive: "Banana" sorts before "apple"
    // because uppercase letters come first; items with equal names keep their original order.
    return filteredList.sortedBy { it.enterpriseName }
}
