/*
 * Hands out ViewModels through ViewModelProvider with NewInstanceFactory, so each class needs a
 * public no-argument constructor; repeat calls with the same owner and class return the same
 * instance while that owner's store lives.
 */
package com.evtavo.baisc.base.mvvm.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModels kept per scene, or once for the whole app.
 */
class ViewModelScope {
    fun <T : ViewModel> getSceneScopeViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T =
        ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())[clazz]

    fun <T : ViewModel> getApplicationScopeViewModel(clazz: Class<T>): T =
        ViewModelProvider(ApplicationStore, ViewModelProvider.NewInstanceFactory())[clazz]

    /**
     * One store held for the whole process; nothing here clears it.
     */
    private object ApplicationStore : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore()
    }
}
