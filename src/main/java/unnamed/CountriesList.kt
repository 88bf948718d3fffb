package unnamed

/** The countries the phone-number picker offers: ISO code, dialling code and name. */
fun getCountriesList(): List<Country> = listOf(
    Country("ae", "971", "United Arab Emirates"),
    Country("au", "61", "Australia"),
    Country("br", "55", "Brazil"),
    Country("ca", "1", "Canada"),
    Country("cn", "86", "China"),
    Country("de", "49", "Germany"),
    Country("es", "34", "Spain"),
    Country("fr", "33", "France"),
    Country("gb", "44", "United Kingdom"),
    Country("id", "62", "Indonesia"),
    Country("in", "91", "India"),
    Country("it", "39", "Italy"),
    Country("jp", "81", "Japan"),
    Country("mx", "52", "Mexico"),
    Country("nl", "31", "Netherlands"),
    Country("sa", "966", "Saudi Arabia"),
    Country("sg", "65", "Singapore"),
    Country("tr", "90", "Turkey"),
    Country("us", "1", "United States"),
    Country("za", "27", "South Africa")
)
