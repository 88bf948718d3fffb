package com.valdanix.carinspectionocr.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The view model of the registration-data (OCR) screens. The splash only declares one; the OCR
 * screens' members belong with that work.
 */
class RegistrationDataViewModel : ViewModel()
