package com.app.bimo.module_shop.viewmodel

import android.app.Application
import com.app.bimo.library_common.base.BaseViewModel

/** The store home's view model: the binding holds it; the tabs need no state of their own. */
class ShopViewModel(app: Application) : BaseViewModel(app)
