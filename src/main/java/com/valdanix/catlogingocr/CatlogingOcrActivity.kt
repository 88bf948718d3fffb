/*
 * Hosts the shoot setup screens and hands the user over to the Spyne SDK. onCreate places
 * ShootConfigurationFragment in fl_container, then observes four RegistrationDataViewModel
 * LiveData streams: one removes the car hint, two add and remove the registration data fragment,
 * and shootActivity builds the SDK shoot, starts it and finishes. The build uses the view model's
 * selected angles, process data and subcategory together with stored preferences. The SDK reports
 * back through the SkuListener callbacks, and both onResume and back presses can route to the home
 * screen.
 */
package com.valdanix.catlogingocr

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.valdanix.R
import com.valdanix.carinspectionocr.fragment.CarHintFragment
import com.valdanix.carinspectionocr.viewmodel.RegistrationDataViewModel
import com.valdanix.databinding.ActivityShootInspectionBinding
import com.valdanix.needs.AppConstants
import com.valdanix.needs.utils.Utilities
import com.valdanix.needs.utils.gotoHome
import com.valdanix.needs.utils.setLocale
import com.valdanix.sdk.sdk.Classifier
import com.valdanix.sdk.sdk.Gyrometer
import com.valdanix.sdk.sdk.OutputPreview
import com.valdanix.sdk.sdk.ShootType
import com.valdanix.sdk.sdk.Spyne

class CatlogingOcrActivity : AppCompatActivity(), Spyne.SkuListener {
    lateinit var binding: ActivityShootInspectionBinding
    /**
     * A single instance that openScanner adds to fl_container and selectBackground removes, so
     * both observers act on the same fragment.
     */
    lateinit var catlogingOcrFragment: RegistrationDataFragment
    lateinit var shootConfigurationFragment: ShootConfigurationFragment
    lateinit var carHint: CarHintFragment
    val TAG = "CatlogingOcrActivity"
    lateinit var registrationDataViewModel: RegistrationDataViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShootInspectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLocale(this)
        registrationDataViewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[RegistrationDataViewModel::class.java]

        carHint = CarHintFragment()
        shootConfigurationFragment = ShootConfigurationFragment()
        // The stored count is read as a string and parsed to an Int on the next line; the "0"
        // argument is passed as the fallback value.
        var countOcr=Utilities.getPref(this, AppConstants.COUNTOCR,"0")

        var count=countOcr?.let { Integer.parseInt(it) }!!
        catlogingOcrFragment = RegistrationDataFragment()
        // Fragments are added only on first creation, because after a configuration change the
        // fragment manager restores them itself and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                if (count>2){
                    if (intent.getStringExtra(AppConstants.SHOOT_TYPE)=="upload_flow"){
                        // In the upload flow the stored registration number is cleared before
                        // configuration starts. The shoot builder later reads this preference as
                        // uniqueShootId.
                        Utilities.savePrefrence(this@CatlogingOcrActivity,
                            AppConstants.REGISTRATION_NUMBER,
                            "")
                        add(R.id.fl_container,shootConfigurationFragment)
                    } else
                    add(R.id.fl_container,shootConfigurationFragment)

                    commit()
                }else{
                    if (intent.getStringExtra(AppConstants.SHOOT_TYPE)=="upload_flow"){
                        Utilities.savePrefrence(this@CatlogingOcrActivity,
                            AppConstants.REGISTRATION_NUMBER,
                            "")
                        add(R.id.fl_container,shootConfigurationFragment)
                    } else
                        add(R.id.fl_container,shootConfigurationFragment)
                    commit()
                }

            }
        }
        registrationDataViewModel.okayButton.observe(this) {
            // The hint is removed only on true emissions and only when the activity was not
            // recreated from saved state.
            if (it and (savedInstanceState == null)) {
                supportFragmentManager.beginTransaction().apply {
                    remove(carHint)
                    commit()
                }
            }
        }
        // Any emission removes the scanner fragment; the emitted value is not checked.
        registrationDataViewModel.selectBackground.observe(this) {
            supportFragmentManager.beginTransaction().apply {
                remove(catlogingOcrFragment)
                commit()
            }
        }


        // Each emission adds the same scanner fragment instance to the container, whatever value
        // is emitted.
        registrationDataViewModel.openScanner.observe(this) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_container, catlogingOcrFragment)
                commit()
            }
        }

        registrationDataViewModel.shootActivity.observe(this) {
            if (it) {
                // Both branches build the same configuration: restrictive classifier and
                // gyrometer, no project sync and no output preview. The only difference is
                // ShootType UPLOAD or SHOOT. The environment is TESTING only when BASE_URL equals
                // the beta address, otherwise PRODUCTION.
                val spynePlugin = if (intent.getStringExtra(AppConstants.SHOOT_TYPE)=="upload_flow"){
                    Spyne.ShootBuilder(
                        this,
                        Utilities.getPref(this, AppConstants.USER_ID).toString(),
                        this,
                        angleList = registrationDataViewModel.getSelectedAngle()
                    )
                        .uniqueShootId(
                            Utilities.getPreference(this,
                                AppConstants.REGISTRATION_NUMBER).toString())
                        .shootType(ShootType.UPLOAD)

                        .classifier(Classifier.RESTRICTIVE)
                        .gyroMeter(Gyrometer.RESTRICTIVE)
                        .environment(
                            if (AppConstants.BASE_URL.equals("https://beta-api.vendor.example/")) "TESTING" else "PRODUCTION"
                        )

                        .syncProject(false)
                        .outputPreview(OutputPreview.OFF)
                        .processData(registrationDataViewModel.getProcessDataMap())

                } else {
                    Spyne.ShootBuilder(
                        this,
                        Utilities.getPref(this, AppConstants.USER_ID).toString(),
                        this,
                        angleList = registrationDataViewModel.getSelectedAngle()
                    )
                        .uniqueShootId(
                            Utilities.getPreference(this,
                                AppConstants.REGISTRATION_NUMBER).toString()
                        )
                        .shootType(ShootType.SHOOT)

                        .classifier(Classifier.RESTRICTIVE)
                        .gyroMeter(Gyrometer.RESTRICTIVE)
                        .environment(
                            if (AppConstants.BASE_URL.equals("https://beta-api.vendor.example/")) "TESTING" else "PRODUCTION"
                        )

                        .syncProject(false)
                        .outputPreview(OutputPreview.OFF)
                        .processData(registrationDataViewModel.getProcessDataMap())


                }
                // Team id is attached as metadata only when the preference exists.
                val teamId = Utilities.getPreference(this, AppConstants.TEAM_ID)
                if (teamId != null) {
                    spynePlugin.metaData(teamId)
                }

                // The subcategory id is set only when the view model returns a subcategory.
                registrationDataViewModel.getSubcategoryV2()?.let {
                    spynePlugin.subcategoryId(it.prodSubCatId)
                }

                val spyne = spynePlugin.build()

                // The FROM_VIDEO extra, which defaults to false, chooses the 360 video shoot over
                // the regular shoot.
                if (intent.getBooleanExtra(AppConstants.FROM_VIDEO, false))
                    spyne.startVideoThreeSixty()
                else
                    spyne.start()

                // The activity closes as soon as the SDK shoot is launched.
                finish()
            }
        }

    }

    /**
     * SDK callback when a shoot completes: the user goes home, which asks for the shoot's rating,
     * and this activity closes.
     */
    override fun onShootCompleted(skuId: String, isReshoot: Boolean, isThreeSixty: Boolean) {
        Log.d(TAG, "onShootCompleted: ${skuId}  $isReshoot")
        gotoHome("skuId" to skuId, "isThreeSixty" to isThreeSixty)
        finish()
    }

    /**
     * Only logs; SKU creation triggers no navigation here.
     */
    override fun onSkuCreated(skuId: String) {
        Log.d(TAG, "onSkuCreated: $skuId")
    }

    override fun onResume() {
        super.onResume()
        // When the view model reports a started 360 shoot, returning to this activity sends the
        // user home instead of showing setup again.
        if (registrationDataViewModel.is360ShootStarted())
            gotoHome(context = this)
    }

    override fun onBackPressed() {
        // After the default back handling runs, the user is also sent to the home screen.
        super.onBackPressed()
        gotoHome(context = this)
    }

}
