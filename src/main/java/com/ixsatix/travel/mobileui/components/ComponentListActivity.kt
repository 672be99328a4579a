/*
 * An activity that only sets activity_component_list as its content. Everything it shows comes
 * from that layout.
 */
package com.ixsatix.travel.mobileui.components

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.emburse.allianz.travel.R

class ComponentListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_component_list)
    }

}
