/*
 * Shows one user's comments as a paged list that loads more as it scrolls. onCreate binds the
 * layout and view model, then calls loadComments to start a pager whose pages flow through an Rx
 * subscription into the adapter. It attaches the adapter with a retry footer and switches the
 * visible views on the adapter's refresh state. Source failures reach an error callback that shows
 * a dialog. The subscription stays in disposables until onDestroy clears it.
 */
package co.caldefen.loadowner.ui.comments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import co.caldefen.loadowner.R
import co.caldefen.loadowner.data.network.response.ResError
import androidx.paging.rxjava2.PagingRx
import kotlinx.coroutines.rx2.asFlowable
import ui.comments.CommentAdapter
import ui.comments.CommentSourceFactory
import ui.comments.CommentViewModel
import app.binding.DriversCommentBinding
import kotlinx.coroutines.flow.conflate
import androidx.appcompat.app.AppCompatActivity
import app.ui.handlers.ErrorCallback as ErrorCallBack
import app.ui.handlers.ErrorDialogHandler
import app.ui.handlers.RetryLoadStateAdapter
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.lifecycle.viewModelScope
import session.Session
import util.ErrorParser

class DriversCommentActivity : AppCompatActivity() {
    lateinit var binding: DriversCommentBinding
    lateinit var viewModel: CommentViewModel

    lateinit var errorCallback: ErrorCallBack

    val adapter = CommentAdapter()

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        ErrorParser.setupWindow(getWindow().getDecorView(), this)
        setContentView(R.layout.activity_main)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drivers_comment)

        // ViewModelProvider returns the same CommentViewModel across configuration changes, and
        // its viewModelScope is the scope loadComments caches the paging flow in.
        viewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
        binding.activity = this
        binding.viewModel = viewModel

        loadComments()

        binding.adapter = adapter
        // The footer follows append loads, and its retry button calls adapter.retry, which re-runs
        // the failed load.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(
                RetryLoadStateAdapter { adapter.retry() }
        )

        // Only the refresh state is checked: an error shows the error container alone and loading
        // shows the spinner. Otherwise an empty result (itemCount 0) shows listLayout in place of
        // the list.
        adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.Error -> {
                    binding.container.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.listLayout.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                }
                is LoadState.Loading -> {
                    binding.container.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                }
                else -> {
                    binding.container.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    if (adapter.itemCount == 0) {
                        binding.listLayout.visibility = View.VISIBLE
                        binding.recyclerView.visibility = View.GONE
                    } else {
                        binding.listLayout.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                    }
                }
            }
        }


        binding.swipeRefresh.setColorSchemeColors(
                android.R.color.holo_green_dark,
                android.R.color.holo_blue_bright
        )
    }

    val disposables = CompositeDisposable()

    fun loadComments() {

        viewModel.isLoading = true
        errorCallback = object : ErrorCallBack {
            override fun onError(value: ResError) {
                // An error whose error field is null shows no dialog.
                if(value.error != null) ErrorDialogHandler.showErrorDialog(this@DriversCommentActivity, value.error)
            }
        }

        val errorCallback = this.errorCallback
        // Pages hold 10 items, prefetching starts within 10 items of the end and placeholders are
        // off; the last argument sets the size of the first load.
        val config = PagingConfig(10, 10, false, 1)
        // Session.userId is read once per call, so the source keeps querying that user until
        // loadComments runs again.
        val sourceFactory = CommentSourceFactory(Session.userId, errorCallback)

        // Page through the comments, bound to the view model's lifecycle, and hand each page to the adapter
        disposables.add(
                PagingRx.cachedIn(
                        Pager(config, null, sourceFactory).flow.conflate().asFlowable(),
                        this.viewModel.viewModelScope
                ).subscribe { pagingData -> this.adapter.submitData(lifecycle, pagingData) })
        viewModel.isLoading = false

    }

    companion object {
        const val START_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the paging subscription, so no more pages are submitted once the
        // activity is gone.
        disposables.clear()
    }
}
