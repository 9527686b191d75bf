/*
 * Runs a one-shot task on coroutines. execute marks the task RUNNING and launches onPreExecute on
 * the main dispatcher. A background coroutine waits for that to finish, runs doInBackground, and
 * hands the result to onPostExecute on the main thread unless cancel was called first.
 */
package app.bind

import android.util.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutinesAsyncTask<Params, Progress, Result> {

    enum class Status {
        PENDING,
        RUNNING,
        FINISHED,
    }

    private var cancel = false
    /**
     * Only PENDING lets execute proceed. The status moves to RUNNING in execute, and to FINISHED
     * after doInBackground returns or when cancel is called.
     */
    var status = Status.PENDING

    /**
     * Setting FINISHED makes any later execute throw. Cancelling an unfinished task
     * still delivers onPostExecute(null) on the main thread.
     */
    fun cancel() {
        val finished = status == Status.FINISHED
        cancel = true
        status = Status.FINISHED
        if (finished) return
        GlobalScope.launch(
            Dispatchers.Main
        ) {
            Log.d("Alpha", "after cancel ${status.name}--$cancel")
            onPostExecute(null)
        }

    }

    open fun onPreExecute() {
    }

    abstract fun doInBackground(vararg params: Params?): Result

    fun execute(vararg params: Params) {
        when (status) {
            Status.PENDING -> {}
            Status.RUNNING -> throw IllegalStateException("Cannot execute task: the task is already running.")
            Status.FINISHED -> throw IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)")
            else -> {
                Log.d(this::class.java.simpleName, "execute: else")
            }
        }
        status = Status.RUNNING
        // The background coroutine joins this job, so onPreExecute has finished before
        // doInBackground starts.
        val preJob = GlobalScope.launch(Dispatchers.Main) {
            onPreExecute()
        }

        GlobalScope.launch(Dispatchers.Default) {// running in the background, computing the result.
            preJob.join()
            val result = doInBackground(*params)

            status = Status.FINISHED

            withContext(Dispatchers.Main) {
                Log.d("Alpha", "after do in back ${status.name}--$cancel")
                // A cancelled task still runs doInBackground to completion, but its result is
                // dropped here because cancel has already posted onPostExecute(null).
                if (!cancel)
                    onPostExecute(result)
            }
        }
    }

    abstract fun onPostExecute(result: Result?)
}
