/*
 * Hosts one ConversationListFragment for the label id passed in the intent, under the passed name;
 * start() builds that intent.
 */
package zyx.unico.sdk.sdk.rong.conversation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import zyx.unico.sdk.R

/**
 * The conversations of one label, under the label's name.
 */
class ConversationListActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from the extra that start() puts.
        title = intent.getStringExtra("name")
        // The FrameLayout gets the container id in code, so no layout file is needed.
        setContentView(FrameLayout(this).apply { id = R.id.conversationlist })
        // On recreation the fragment manager restores the old fragment, and adding again would
        // stack a second list in the container.
        if (savedInstanceState == null) {
            // A missing labelId falls back to "0", the main list.
            supportFragmentManager.beginTransaction()
                .add(R.id.conversationlist, ConversationListFragment.newInstance(intent.getStringExtra("labelId") ?: "0"))
                .commit()
        }
    }

    companion object {
        fun start(context: Context, labelId: String, name: String) {
            // Outside an Activity, for example with the application context, startActivity needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, ConversationListActivity::class.java).putExtra("labelId", labelId).putExtra("name", name)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
