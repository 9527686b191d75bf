/*
 * Shows a paged list of companies filtered by a state and city pair that is kept in app
 * preferences. onCreateView reads the saved pair, shows it as a label and sets up the adapter with
 * a retry footer and a load-state listener. onViewCreated then calls loadCompanies, which builds a
 * fresh Pager stream and feeds each PagingData to the adapter. Picking a city saves the new pair
 * and reloads, and clearing the search field reloads too. The load-state listener switches between
 * the progress, error, empty and list views, and disposables is cleared when the view is
 * destroyed.
 */
package co.caldefen.loadowner.ui.companies

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import io.reactivex.disposables.CompositeDisposable

import app.citypicker.CityPickerDialog

import co.caldefen.loadowner.R
import co.caldefen.loadowner.data.database.Address
import co.caldefen.loadowner.data.network.response.ResError

import androidx.paging.rxjava2.PagingRx
import kotlinx.coroutines.rx2.asFlowable

import app.contact.CompaniesAdapter as CompaniesPagedAdapter
import app.contact.CompaniesDataSourceFactory as CompaniesSourceFactory
import app.contact.CompaniesViewModel
import companies.SearchEditorActionListener

import app.binding.CompaniesFragmentBinding as FragmentCompaniesBinding

import app.ui.handlers.ErrorCallback as ErrorCallBack
import app.ui.handlers.ErrorDialogHandler
import app.ui.handlers.RetryLoadStateAdapter as FooterLoadStateAdapter

import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.conflate
import androidx.lifecycle.viewModelScope

import prefs.AppPrefs as AppPreferences

import util.ErrorParser
import util.StateLiveData as SimpleTextWatcher
import util.statusBarThemeDark

class CompaniesFragment : Fragment(), CityPickerDialog.OnCityPickedListener {

    lateinit var binding: FragmentCompaniesBinding
    lateinit var viewModel: CompaniesViewModel
    lateinit var companiesPagedAdapter: CompaniesPagedAdapter
    /**
     * The current filter: read from preferences in onCreateView, replaced in onCloseCityPicked's
     * place by onCityPicked, and passed to every loadCompanies call.
     */
    @JvmField var state: String? = null
    @JvmField var city: String? = null
    /**
     * Replaced on each loadCompanies call and handed to that call's source factory.
     */
    var errorCallback: ErrorCallBack? = null


    companion object {
        const val START_INDEX = 0
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Binding is only inflated when a container is given, and every later use of binding
        // relies on that having happened.
        if (container != null) {
            binding = FragmentCompaniesBinding.inflate(LayoutInflater.from(container.context), container, false)
        }
        viewModel = ViewModelProvider(this).get(CompaniesViewModel::class.java)
        state = AppPreferences.preferences.getString("state", null)
        city = AppPreferences.preferences.getString("city", null)
        // The label is set only when both values are non-null; for example st "A" and ct "B" give
        // "( A - B )".
        state?.let { st -> city?.let { ct ->
            binding.txtLocation.text = StringBuilder().append("( ").append(st).append(" - ").append(ct).append(" )").toString()
        } }
        companiesPagedAdapter = CompaniesPagedAdapter()
        binding.setLifecycleOwner(this)
        // The footer shows the append load state, and its retry runs RetryAction, which calls
        // adapter.retry().
        binding.recyclerCompanies.setAdapter(companiesPagedAdapter.withLoadStateFooter(FooterLoadStateAdapter(RetryAction())))
        companiesPagedAdapter.addLoadStateListener(LoadStateListener())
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
            companiesPagedAdapter.retry()
        }
    }


    /**
     * Hides all four views first, then shows exactly one of them based on the refresh state, and
     * mirrors whether refresh is Loading into viewModel.isLoading.
     */
    inner class LoadStateListener : (CombinedLoadStates) -> Unit {
        override fun invoke(loadState: CombinedLoadStates) {
            binding.swipeRefresh.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.errorView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE

            if (loadState.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
                viewModel.isLoading = true
            } else {
                binding.progressBar.visibility = View.GONE
                viewModel.isLoading = false
                if (loadState.refresh is LoadState.Error) {
                    binding.errorView.visibility = View.VISIBLE
                    binding.swipeRefresh.visibility = View.GONE
                    binding.emptyView.visibility = View.GONE

                } else if (loadState.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached
                        && companiesPagedAdapter.itemCount == 0) {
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


    /**
     * CompositeDisposable.clear disposes the subscription so submitData stops once the view is
     * gone, but it leaves the container usable for a later add.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }


    /**
     * Each call builds a new source factory and subscription with a fresh errorCallback. Earlier
     * subscriptions are disposed before the new one is added.
     */
    fun loadCompanies(state: String?, city: String?) {
        /**loads companies info*/
        errorCallback = object : ErrorCallBack {
            override fun onError(error: ResError) {
                // A ResError whose error is null shows no dialog.
                if (error.error != null)
                    ErrorDialogHandler.showErrorDialog(requireActivity(), error.error)
            }
        }
        // PagingConfig(pageSize = 1, prefetchDistance = 1, enablePlaceholders = false,
        // initialLoadSize = 10): the first load asks for 10 items and each later page asks for 1.
        val pagingConfig = PagingConfig(1, 1, false, 10)
        // errorCallback was assigned just above, so the !! finds it non-null.
        val sourceFactory = CompaniesSourceFactory(state, city, errorCallback!!)
        // Clearing before adding leaves only one subscription submitting to the adapter at a time.
        disposables.clear()
        // The factory is cast to Pager's PagingSource-producing lambda. conflate keeps only the
        // newest PagingData if the subscriber lags, and cachedIn shares the stream within the view
        // model scope.
        @Suppress("UNCHECKED_CAST")
        disposables.add(
                PagingRx.cachedIn(
                        Pager(pagingConfig, null, sourceFactory as () -> androidx.paging.PagingSource<Any, Any>).flow.conflate().asFlowable(),
                        viewModel.viewModelScope
                )
                        .subscribe { data ->
                            companiesPagedAdapter.submitData(lifecycle, data)
                        }
        )
    }

    /**
     * A null address is ignored, which leaves the filter, label and list unchanged.
     */
    override fun onCityPicked(address: Address?) {
        if (address != null) {
            val state = address.state
            val city = address.city
            // One editor for the pair, so both values are saved together.
            AppPreferences.editor().putString("state", state).putString("city", city).apply()
            this@CompaniesFragment.state = address.state
            this@CompaniesFragment.city = address.city
            // %S upper-cases its argument, so state "abc" and city "def" give "( ABC  - DEF )".
            // That differs from the "( abc - def )" form built in onCreateView.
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
        ErrorParser.setupStatusBarColor(requireActivity().window.decorView, requireActivity(), R.color.white)
        statusBarThemeDark(false, requireActivity().window)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        // The binding attaches searchWatcher and the city picker's click through the fragment.
        binding.setFragment(this)
        // The first load uses the values read from preferences, which may be null if no city has
        // been picked yet.
        loadCompanies(state, city)


    }


    /**disposables*/
    private val disposables = CompositeDisposable()

    /**text change listener*/
    @JvmField val searchWatcher = object : SimpleTextWatcher() {
        // Only an emptied field triggers a reload with the current state and city; any non-empty
        // text does nothing here.
        override fun afterTextChanged(s: Editable) {
            if (s.toString().isEmpty())
                loadCompanies(state, city)
        }
    }


}
