package com.valdetia.passenger.bottomsheet.terminalDetails

import app.base.BaseViewModel

/** The sheet keeps no state beyond its arguments. */
class TerminalDetailsBottomSheetVM : BaseViewModel()
