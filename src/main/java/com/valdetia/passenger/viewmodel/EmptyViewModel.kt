package com.valdetia.passenger.viewmodel

import app.base.BaseViewModel

/** The view model of screens that keep no state of their own. */
class EmptyViewModel : BaseViewModel()
