package com.valdetia.passenger.bottomsheet.generalitemselector

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class GeneralItemSelectorBottomSheetVM : BaseViewModel()
