package com.valdanix.sdk.ricohtheta.model

import androidx.lifecycle.ViewModel

/** The THETA preview's view model (branch `theta` fills it in); ViewModelFactory builds it. */
class ThetaViewModel : ViewModel()
