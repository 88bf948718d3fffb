package com.valdanix.base

import androidx.lifecycle.ViewModelProvider

/** Builds the app's view models, which all take no arguments, through their constructors. */
class AppViewModelFactory : ViewModelProvider.NewInstanceFactory()
