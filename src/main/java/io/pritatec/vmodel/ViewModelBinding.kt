package io.pritatec.vmodel

/**
 * Binds the header view model into this part of the parent's layout (see ViewPagerBinder.bind).
 */
fun <T : BaseViewModel<*>> Any.bindHeader(parent: BaseViewModel<*>, header: T): T = ViewPagerBinder.bind(this, parent, header)
