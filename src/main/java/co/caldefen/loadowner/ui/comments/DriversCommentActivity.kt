package co.caldefen.loadowner.ui.comments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import ce.a_2
import co.caldefen.loadowner.R
import co.caldefen.loadowner.data.network.response.ResError
import com.onesignal.n1_2
import com.onesignal.v0_2
import ui.comments.CommentAdapter
import ui.comments.CommentSourceFactory
import ui.comments.CommentViewModel
import app.binding.DriversCommentBinding
import f.b_2
import g.g_2
import helper.ErrorCallBack
import app.ui.handlers.ErrorDialogHandler
import app.ui.handlers.RetryLoadStateAdapter
import m1.c0
import m1.c2_2
import m1.j1
import m1.k1_2
import m1.l1_2
import m1.q0_2
import session.Session
import util.ErrorParser

class DriversCommentActivity : g_2() {
    lateinit var binding: DriversCommentBinding
    lateinit var viewModel: CommentViewModel

    lateinit var errorCallback: ErrorCallBack

    val adapter = CommentAdapter()

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        ErrorParser.applyInsets(getWindow().getDecorView(), this)
        setContentView(R.layout.activity_main)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drivers_comment)

        viewModel = ViewModelProvider(this).get(CommentViewModel::class.java)
        // These variables let layout expressions reach the activity and the view model.
        binding.activity = this
        binding.viewModel = viewModel

        // The adapter is created with the activity, so pages submitted here reach the same
        // instance that is bound below.
        loadComments()

        binding.adapter = adapter
        // The footer is appended below the comments, and its retry action calls adapter.retry().
        binding.recyclerView.adapter = adapter.withLoadStateFooter(
                RetryLoadStateAdapter { adapter.retry() }
        )

        // Each refresh state leaves one view showing: the container in the first branch, the
        // loading view in the second, and otherwise the list or, when it is empty, the empty
        // layout.
        adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is c0.a_2 -> {
                    binding.container.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.listLayout.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                }
                is c0.b_2 -> {
                    binding.container.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                }
                else -> {
                    binding.container.visibility = View.GONE
                    binding.loadingView.visibility = View.GONE
                    // The item count is checked only in the settled branch, so an empty result
                    // shows listLayout instead of a blank list.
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

    val disposables = a_2()

    fun loadComments() {

        viewModel.isLoading = true
        errorCallback = object : ErrorCallBack {
            // A ResError with a null error shows no dialog and is otherwise ignored.
            override fun onError(value: ResError) {
                if(value.error != null) ErrorDialogHandler.showErrorDialog(this@DriversCommentActivity, value.error)
            }
        }

        // The source factory captures this local reference, so reassigning the property later does
        // not change the callback that factory uses.
        val errorCallback = this.errorCallback
        val config = l1_2(10, 0, 1, 50)
        val sourceFactory = CommentSourceFactory(Session.token, errorCallback)

        // Page through the comments, bound to the view model's lifecycle, and hand each page to the adapter
        disposables.a(
                n1_2.e(
                        v0_2.e(b_2.b(q0_2(if (sourceFactory is c2_2) j1(sourceFactory) else k1_2(sourceFactory, null), null, config).f, -1)),
                        n1_2.g(this.viewModel)
                ).b { pagingData -> this.adapter.submitData(lifecycle, pagingData) })
        viewModel.isLoading = false

    }

    companion object {
        const val START_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.d()
    }
}
