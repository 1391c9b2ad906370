/*
 * Fragment base for subclasses, adding a validateView method that takes the root view.
 */
package app.ui2

import android.view.View
import base.BaseFragment

open class BaseClickFragment : BaseFragment() {

    fun validateView(rootView: View) {
    }
}
