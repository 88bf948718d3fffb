/*
 * Shows a searchable country-code picker in a Material bottom sheet while isOpen is true.
 * CountryCodeBottomSheet holds the search text and runs searchAndSortCountries on each
 * recomposition. It passes the result to CountrySheetContent, which draws a search field over a
 * list of clickable rows. Picking a row stores the country in the view model and calls dismiss,
 * and so does dragging the sheet back down to its peek height. The sheet leaves the screen only
 * when the caller turns isOpen false.
 */
package com.valdanix.onboarding.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import com.valdanix.onboarding.viewModel.OnboardingViewModel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import unnamed.Country

@Composable
fun CountryCodeBottomSheet(
    viewModel: OnboardingViewModel,
    isOpen: Boolean,
    countries: List<Country>,
    dismiss: () -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    )
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered outside the isOpen check, so the typed term survives closing and reopening the
    // sheet for as long as this composable stays composed.
    var searchTerm by remember { mutableStateOf("") }
    // Recomputed on every recomposition; typing "44" keeps only countries whose name or code
    // contains "44".
    var filteredCountries = searchAndSortCountries(searchTerm, countries)

    if (isOpen) {

        // The peek height is 75% of the screen height, so an 800dp-tall screen gives a 600dp peek,
        // which is where the sheet sits while collapsed.
        BottomSheetScaffold(
            scaffoldState = bottomSheetScaffoldState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetElevation = 8.dp,
            sheetBackgroundColor = Color.White,
            sheetPeekHeight = (LocalConfiguration.current.screenHeightDp * 0.75).dp,
            backgroundColor = Color(0x66000000),
            sheetContent = {
                CountrySheetContent(
                    searchTerm,
                    { newTerm ->
                        searchTerm = newTerm
                    },
                    filteredCountries,
                     {
                         // The choice is written to the view model before dismiss runs, so the
                         // caller sees the new country when it closes the sheet.
                         viewModel.mobileCountry = it
                         dismiss()
                     },
                    keyboardController,
                    dismiss
                )
            }
        ) {
            // Keyed on isOpen and placed inside the isOpen branch, so it starts each time the
            // sheet is composed.
            LaunchedEffect(isOpen) {
                coroutineScope.launch {
                    // The sheet state starts Collapsed, so expanding first matters. Without it,
                    // the collapsed wait below would match at once and dismiss the sheet as soon
                    // as it opened.
                    bottomSheetScaffoldState.bottomSheetState.expand()
                    // A swipe back down to the peek height closes the sheet without a pick.
                    snapshotFlow { bottomSheetScaffoldState.bottomSheetState.isCollapsed }.first { it }
                    dismiss()
                }

            }
        }
    }
}


@Composable
fun CountrySheetContent(
    value: String,
    onValueChange: (String) -> Unit,
    filteredCountries: List<Country>,
    selectCountry: (Country) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    dismiss: () -> Unit
) {

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A controlled field: each keystroke goes back up to searchTerm, which refilters the list
        // on the next recomposition.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            placeholder = { Text("Search") },
        )

        Divider()

        LazyColumn {
            // Each row reads as the full name followed by "(+code)", so a code of "1" shows
            // "(+1)".
            items(filteredCountries) { country ->
                TextButton(
                    onClick = {
                        selectCountry(country)
                    },
                ) {

                    Text(
                        text = "${country.fullName} (+${country.code})",
                    )
                }
            }
        }


    }

}

/**
 * An empty query keeps every country, because any string contains "". Sorting uses plain String
 * order, which is case-sensitive, so "zambia" would come after "Zimbabwe".
 */
fun searchAndSortCountries(query: String, countryList: List<Country>): List<Country> {
    return countryList.filter { country ->
        country.fullName.contains(query, ignoreCase = true) ||
                country.code.contains(query, ignoreCase = true)
    }.sortedBy { it.fullName } // Sort alphabetically
}
