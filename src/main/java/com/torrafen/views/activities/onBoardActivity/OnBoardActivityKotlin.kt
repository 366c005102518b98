/*
 * Sets up the onboarding screen. The base context is wrapped with a saved language. On creation,
 * the screen marks onboarding as shown, hides the navigation buttons and appends three page
 * fragments to the inherited pager adapter. It then records in shared preferences that onboarding
 * ran.
 */
package com.torrafen.views.activities.onBoardActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import c8.LanguageHelper
import com.torrafen.views.activities.NewLaunchActivity
import j8.OnBoardPageFragment
import y8.OnBoardBaseActivity
import java.util.ArrayList

class OnBoardActivityKotlin : OnBoardBaseActivity() {

    val boardIndexKey: String = "BOARD_INDEX"

    override fun attachBaseContext(newBase: Context?) {
        // The `!!` throws if the system passes a null context.
        val lang = LanguageHelper.saved(newBase!!)
        super.attachBaseContext(LanguageHelper.wrap(newBase, lang))
    }

    override fun openLaunchScreen() {
        startActivity(Intent(this@OnBoardActivityKotlin, NewLaunchActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The inherited prevButton, nextButton and pagerAdapter are used only after the base
        // onCreate has run.
        super.onCreate(savedInstanceState)
        AppState.onBoardShown = true

        // INVISIBLE keeps the button's layout space, while GONE removes it.
        prevButton.visibility = View.INVISIBLE
        nextButton.visibility = View.GONE

        val onBoard1 = OnBoardPageFragment()
        val bundle = Bundle()

        // The pages get indices 1, 2 and 3, stored under BOARD_INDEX in each fragment's arguments.
        bundle.putInt(boardIndexKey, 1)
        onBoard1.arguments = bundle
        // Append the page at the end and refresh the pager
        (pagerAdapter.fragments as ArrayList<Fragment>).add(pagerAdapter.count, onBoard1)
        pagerAdapter.notifyDataSetChanged()

        val onBoard2 = OnBoardPageFragment()
        val bundle1 = Bundle()

        bundle1.putInt(boardIndexKey, 2)
        onBoard2.arguments = bundle1
        (pagerAdapter.fragments as ArrayList<Fragment>).add(pagerAdapter.count, onBoard2)
        pagerAdapter.notifyDataSetChanged()

        val onBoard3 = OnBoardPageFragment()
        val bundle2 = Bundle()

        bundle2.putInt(boardIndexKey, 3)
        onBoard3.arguments = bundle2
        (pagerAdapter.fragments as ArrayList<Fragment>).add(pagerAdapter.count, onBoard3)
        pagerAdapter.notifyDataSetChanged()

        val preferences = getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        // The commit writes synchronously, and the ?. chain skips the write if a step yields null.
        preferences?.edit()?.putBoolean("ON_BOARD_KEY", true)?.commit()

    }


}
