/*
 * When its multi-screen delegate is requested, the activity first injects intent extras through
 * Dart, then creates a MainSectionsActivityDelegate and keeps it as mainSectionsDelegate for tab
 * selection.
 */
package com.pelranex.main

import com.f2prateek.dart.Dart
import com.dralanor.itch.core.ItchInjectable
import com.pelranex.BaseActivity
import com.pelranex.multiscreen.MultiScreenActivityDelegate

@ItchInjectable
class MainSectionsActivity : BaseMainSectionsActivity() {
    override fun createDelegate(baseActivity: BaseActivity) : MultiScreenActivityDelegate {
        Dart.inject(this)
        mainSectionsDelegate = MainSectionsActivityDelegate(baseActivity)
        return mainSectionsDelegate
    }
}
