package co.caldefen.loadowner.ui.companies

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import ce.a_2

import app.citypicker.CityPickerDialog

import co.caldefen.loadowner.R
import co.caldefen.loadowner.data.database.Address
import co.caldefen.loadowner.data.network.response.ResError

import com.onesignal.n1_2
import com.onesignal.v0_2

import companies.CompaniesPagedAdapter
import companies.CompaniesSourceFactory
import app.contact.CompaniesViewModel
import companies.SearchEditorActionListener

import databinding.FragmentCompaniesBinding

import helper.ErrorCallBack
import helper.ErrorNotifier
import helper.FooterLoadStateAdapter

import m1.c0
import m1.c2_2
import m1.j1
import m1.k1_2
import m1.l1_2
import m1.n_2
import m1.q0_2

import settings.AppPreferences

import util.AppUtils
import util.SimpleTextWatcher
import util.statusBarThemeDark

/**
 * Lists companies filtered by a state and city kept in AppPreferences. Picking a city stores the
 * pair, rewrites the location label and reloads the list.
 */
class CompaniesFragment : Fragment(), CityPickerDialog.OnCityPickedListener {

    lateinit var binding: FragmentCompaniesBinding
    lateinit var viewModel: CompaniesViewModel
    lateinit var companiesPagedAdapter: CompaniesPagedAdapter
    private var state: String? = null
    private var city: String? = null
    var errorCallback: ErrorCallBack? = null


    companion object {
        const val START_INDEX = 0
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (container != null) {
            binding = FragmentCompaniesBinding.inflate(LayoutInflater.from(container.context), container, false)
        }
        viewModel = ViewModelProvider(this).get(CompaniesViewModel::class.java)
        // Both values stay null until a city has been picked once. They are read here so the first
        // load in onViewCreated uses the last saved pair.
        state = AppPreferences.preferences.getString("state", null)
        city = AppPreferences.preferences.getString("city", null)
        // The label is set only when both values exist, e.g. "Tehran" and "Karaj" give "( Tehran -
        // Karaj )". Otherwise it keeps its layout text.
        state?.let { st -> city?.let { ct ->
            binding.txtLocation.text = StringBuilder().append("( ").append(st).append(" - ").append(ct).append(" )").toString()
        } }
        companiesPagedAdapter = CompaniesPagedAdapter()
        binding.setLifecycleOwner(this)
        // The footer adapter gets a RetryAction, so a retry from the footer is forwarded to
        // companiesPagedAdapter.
        binding.recyclerCompanies.setAdapter(companiesPagedAdapter.E(FooterLoadStateAdapter(RetryAction())))
        companiesPagedAdapter.z(LoadStateListener())
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark
        )
        binding.edtSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        return binding.root
    }


    inner class RetryAction : () -> Unit {
        override fun invoke() {
            companiesPagedAdapter.C()
        }
    }


    /**
     * Every view is hidden first, then one branch makes a single view visible. This keeps the
     * progress, error, empty and list views from showing together.
     */
    inner class LoadStateListener : (n_2) -> Unit {
        override fun invoke(loadState: n_2) {
            binding.swipeRefresh.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE

            if (loadState.a is c0.b_2) {
                binding.progressBar.visibility = View.VISIBLE
                viewModel.isLoading = true
            } else {
                binding.progressBar.visibility = View.GONE
                viewModel.isLoading = false
                if (loadState.a is c0.a_2) {
                    binding.errorView.visibility = View.VISIBLE
                    binding.swipeRefresh.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE

                } else if (loadState.a is c0.c_2 && loadState.c.a
                        && companiesPagedAdapter.e() == 0) {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.swipeRefresh.visibility = View.GONE
                    binding.errorView.visibility = View.GONE


                } else {
                    binding.swipeRefresh.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposables.d()
    }


    /**
     * Each call builds a new source factory and subscription with a fresh errorCallback. Earlier
     * subscriptions stay in disposables until onDestroyView.
     */
    fun loadCompanies(state: String?, city: String?) {
        /**loads companies info*/
        errorCallback = object : ErrorCallBack {
            override fun onError(error: ResError) {
                // A ResError whose error text is null is dropped without any message.
                if (error.error != null)
                    ErrorNotifier.show(requireActivity(), error.error)
            }
        }
        val pagingConfig = l1_2(1, 0, 10, 50)
        // errorCallback was assigned just above, so this !! cannot throw.
        val sourceFactory = CompaniesSourceFactory(state, city, errorCallback!!)
        disposables.a(
                n1_2.e(
                        v0_2.e(
                                f.b_2.b(
                                        q0_2(
                                                if ((sourceFactory as Any) is c2_2) j1(sourceFactory) else k1_2(sourceFactory, null),
                                                null,
                                                pagingConfig
                                        ).f,
                                        -1
                                )
                        ),
                        n1_2.g(viewModel)
                )
                        .b { data ->
                            companiesPagedAdapter.D(data)
                        }
        )
    }

    /**
     * A null address leaves the saved pair, the label and the list unchanged.
     */
    override fun onCityPicked(address: Address?) {
        if (address != null) {
            val state = address.state
            val city = address.city
            AppPreferences.editor().putString("state", state)
            AppPreferences.editor().putString("city", city)
            AppPreferences.editor().apply()
            this@CompaniesFragment.state = address.state
            this@CompaniesFragment.city = address.city
            // %S upper-cases each value, so "karaj" shows as "KARAJ". The label built in
            // onCreateView keeps the original case.
            binding.txtLocation.text = java.lang.String.format(
                    "( %S  - %S )",
                    this@CompaniesFragment.state,
                    this@CompaniesFragment.city
            )
            loadCompanies(
                    this@CompaniesFragment.state,
                    this@CompaniesFragment.city
            )

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppUtils.setStatusBarColor(requireActivity().window.decorView, requireActivity(), R.color.white)
        statusBarThemeDark(false, requireActivity().window)

    }

    /**
     * binding and viewModel were set in onCreateView. The state and city here may both be null on
     * first run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        loadCompanies(state, city)

    }


    /**disposables*/
    private val disposables = a_2()

    /**text change listener*/
    private val searchWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            if (s.toString().isEmpty())
                loadCompanies(state, city)
        }
    }


}
