/*
 * Renders an onboarding screen where the user picks a team of the selected enterprise, narrowing
 * the view model's team list with a typed query. SelectTeamScreen keeps the query as local state.
 * On each recomposition it passes the query and viewModel.teamList through searchAndSortTeam, and
 * the result feeds a LazyColumn of TeamListItem rows. Back taps and row taps leave through
 * SelectTeamCallback, so navigation and the handling of the chosen team belong to whoever
 * implements that callback. Labels come from LanguageDataParsingApp keys, Android string resources
 * and one literal placeholder.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valdanix.R
import com.valdanix.onboarding.LanguageDataParsingApp
import com.valdanix.onboarding.model.GetEnterpriseTeamResponse
import com.valdanix.onboarding.screensCallbacks.SelectTeamCallback
import com.valdanix.onboarding.viewModel.OnboardingViewModel

/**
 * Lays out a fixed header, a search field and a weighted list region, and derives the visible
 * teams from viewModel.teamList and the current query rather than storing a filtered copy.
 */
@Composable
fun SelectTeamScreen(
    viewModel: OnboardingViewModel,
    callback: SelectTeamCallback
) {
    // Uses remember and not rememberSaveable, so the query survives recomposition but starts empty
    // again if the activity is recreated.
    var searchText by remember { mutableStateOf("") }
    // May be null when no software keyboard controller is available, which is why onDone calls
    // hide through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Recomputed on every recomposition, including each keystroke. For example, the query "de"
    // over ["Sales", "Design", "Dev ops"] keeps "Design" and "Dev ops" in that order, because 's'
    // sorts before 'v'.
    val list = searchAndSortTeam(searchText, viewModel.teamList)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The logo is centred and the back icon sits at the start of the same Box, so they can
        // overlap on narrow widths. End padding is zero, so the logo centres slightly right of the
        // screen centre.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, bottom = 48.dp, end = 0.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(R.drawable.app_theme_logo),
                contentDescription = null,
                modifier = Modifier
                    .width(200.dp)
                    .height(52.dp)
                    .align(Alignment.Center)
            )

            // Only this icon triggers back navigation. It has no content description.
            Image(
                painter = painterResource(
                    R.drawable.ic_back_2
                ), contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable {
                        callback.onBackPressed()
                    }
            )
        }

        // The !! means a null lookup for this key and screen pair throws NullPointerException
        // during composition, so the language data must contain the key before this screen is
        // shown.
        Text(
            text = LanguageDataParsingApp.getValueForAppScreenKey("welcomeScreenTitle", "logInScreen")!!,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black),
            fontSize = 24.sp,
            fontFamily = FontFamily(
                Font(R.font.inter_bold)
            ),
            textAlign = TextAlign.Left,
        )

        Text(
            text = stringResource(R.string.let_join_a_team),
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black_60),
            fontSize = 14.sp,
            fontFamily = FontFamily(
                Font(R.font.inter_regular)
            ),
            textAlign = TextAlign.Left,
        )

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, bottom = 0.dp, end = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same non-null requirement as the title applies to the "loginScreenTeamsForText"
            // key.
            Text(
                text = LanguageDataParsingApp.getValueForAppScreenKey("loginScreenTeamsForText", "logInScreen")!!,
                color = colorResource(id = R.color.black_60),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.inter_regular)
                ),
                textAlign = TextAlign.Left,
            )

            // When no enterprise is selected, this becomes an empty string and the row shows only
            // the label.
            val enterpriseName = viewModel.selectedEnterpriseData?.enterpriseName ?: ""
            Text(
                text = enterpriseName,
                color = colorResource(id = R.color.black_80),
                fontSize = 14.sp,
                fontFamily = FontFamily(
                    Font(R.font.inter_medium)
                ),
                textAlign = TextAlign.Left,
            )
        }

        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, bottom = 0.dp, end = 16.dp)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.black_20),
                    shape = RoundedCornerShape(8.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every keystroke writes searchText, which triggers recomposition and a fresh filter,
            // so the list updates live without a submit step. The Done action only hides the
            // keyboard and does not change the query.
            TextField(
                value = searchText,
                onValueChange = { searchText = it },
                modifier = Modifier
                    .background(Color.White)
                    .padding(end = 16.dp),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.black_80),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular))
                ),
                placeholder = {
                    Text(text = "Search")
                },
                singleLine = true,
                maxLines = 1,
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.White,
                    cursorColor = colorResource(id = R.color.black_80),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )

            Image(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            )
        }

        // weight(1f) gives this Box all the vertical space the header rows leave. The list
        // therefore scrolls inside that region instead of pushing the header off screen.
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, bottom = 24.dp, end = 16.dp)
                    .border(
                        width = 0.7.dp,
                        color = colorResource(id = R.color.black_20),
                        shape = RoundedCornerShape(16.dp)
                    )
            ) {
                // Rows are addressed by index without keys, so Compose tracks them by position as
                // the filtered list changes.
                LazyColumn {
                    items(list.size) { index ->
                        TeamListItem(list[index], callback)
                    }
                }

            }

            // Drawn in the same Box, on top of the bordered list area, whenever nothing matches.
            // This includes an empty teamList with an empty query, which renders the resource text
            // followed by " ''". The query "xyz" yields the resource text followed by " 'xyz'".
            if (list.isEmpty()) {
                Text(
                    text = stringResource(R.string.no_team_found_for) + " '$searchText'",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 16.dp),
                    color = colorResource(id = R.color.black_60),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter_regular)
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Draws one selectable team row: an initial avatar, the name, a user-count pill, a forward arrow
 * and a divider. Any tap on it reports this TeamDetail through callback.onTeamSelection.
 */
@Composable
fun TeamListItem(
    data: GetEnterpriseTeamResponse.Data.TeamDetail,
    callback: SelectTeamCallback,
) {
    val backgroundColor = when {
        data.isDefault -> colorResource(id = R.color.white)
        else -> colorResource(id = R.color.white)
    }

    // The whole row is clickable, so taps on the avatar, the pill or the arrow all select this
    // team.
    Column(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable {
                callback.onTeamSelection(data)
            },
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .size(46.dp)
                    .background(
                        colorResource(id = R.color.enterprise_logo),
                        CircleShape
                    )
            ) {
                // Takes the first character of teamName, so "Design" shows "D". An empty teamName
                // throws StringIndexOutOfBoundsException here, so every listed team needs a
                // non-empty name.
                Text(
                    text = data.teamName[0].toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.black_60),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.inter_medium))
                )
            }

            // As the only weighted child of the Row, this Column takes all the width left after
            // the 46dp avatar and the arrow. The 0.7 value therefore does not change its size.
            Column(
                modifier = Modifier
                    .weight(0.7f)
                    .padding(start = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The name has its own clickable that calls the same callback. A tap on the name
                // is consumed here instead of by the outer Column, so it still fires
                // onTeamSelection only once.
                Text(
                    text = data.teamName,
                    modifier = Modifier.clickable {
                        callback.onTeamSelection(data)
                    },
                    color = colorResource(id = R.color.enterprise_Name),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(
                        Font(R.font.inter_medium)
                    ),
                    textAlign = TextAlign.Center,
                )

                Row(
                    modifier = Modifier
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .background(
                                colorResource(id = R.color.user_count_background),
                                RoundedCornerShape(20.dp)
                            )
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(
                                    R.drawable.ic_user_count
                                ), contentDescription = ""
                            )

                            // The count is appended directly after the R.string.users text with no
                            // separator, so any spacing has to come from that resource. A
                            // userCount of 12 adds "12".
                            Text(
                                text = stringResource(R.string.users) + data.userCount.toString(),
                                modifier = Modifier.padding(start = 4.dp),
                                color = colorResource(id = R.color.user_count),
                                fontSize = 10.sp,
                                fontFamily = FontFamily(
                                    Font(R.font.inter_medium)
                                ),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                }
            }

            // Decorative and not clickable on its own. Taps on it fall through to the row's
            // clickable Column.
            Image(
                painter = painterResource(
                    R.drawable.ic_forward_arrow
                ), contentDescription = "",
                modifier = Modifier.padding(16.dp)
            )

        }
        // A 0.7dp divider under each row. It is part of the clickable Column, so a tap on it also
        // selects the team.
        Box(
            modifier = Modifier
                .height(0.7.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.black_10))
        )
    }
}

/**
 * Returns a new list and leaves the input untouched. Matching is a case-insensitive substring
 * test, so an empty query keeps every team because contains("") is true. Sorting uses String's
 * natural, case-sensitive order, and sortedBy is stable, so ["beta", "Alpha", "Gamma"] becomes
 * ["Alpha", "Gamma", "beta"]: uppercase letters sort before lowercase.
 */
fun searchAndSortTeam(
    query: String,
    list: List<GetEnterpriseTeamResponse.Data.TeamDetail>
): List<GetEnterpriseTeamResponse.Data.TeamDetail> {
    return list
        .filter { it.teamName.contains(query, ignoreCase = true) }
        .sortedBy { it.teamName }
}
