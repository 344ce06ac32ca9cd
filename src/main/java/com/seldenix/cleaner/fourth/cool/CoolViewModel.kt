/*
 * Holds the cooling screens' shared state: the shown temperature text and which of two layouts is
 * visible.
 */
package com.seldenix.cleaner.fourth.cool

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CoolViewModel : ViewModel() {
    var temperature = MutableLiveData<String>()
    var successLayoutLiveData = MutableLiveData<Boolean>()
    var coolLayoutLiveData = MutableLiveData<Boolean>()
}
