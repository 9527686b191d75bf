/*
 * Acts as a task continuation that yields a token task for one authorized entity and scope. The
 * incoming task is never read. When instanceId.o rejects the entry from instanceId.h, it returns
 * an already completed task. Otherwise it returns a pending request, either joining one stored in
 * store.b under the same (entity, scope) pair or starting one and storing it there.
 */
package app.push;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.widget.k_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import fb.h1_2;

import java.util.Objects;

import nc.h_2;
import nc.j_2;

public final class TokenFetcher implements Continuation {

    public final Object instanceId;
    public final Object authorizedEntity;
    public final Object scope;


    @Override
    public final Object then(Task task) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.instanceId;
        String authorizedEntity = (String) this.authorizedEntity;
        String scope = (String) this.scope;
        String token = instanceId.d();
        com.google.firebase.iid.a_2.a_3 cachedToken = instanceId.h(authorizedEntity, scope);
        if (!instanceId.o(cachedToken)) {
            return Tasks.forResult(new j_2(token, cachedToken.a));
        }
        nc.l_2 store = instanceId.e;
        // Requests for the same entity and scope share one pending task.
        synchronized (store) {
            Pair<String, String> pair = new Pair<>(authorizedEntity, scope);
            // getOrDefault yields null when no task is stored for this pair, which picks the
            // new-request branch.
            Task ongoing = (Task) store.b.getOrDefault(pair, null);
            if (ongoing != null) {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    String valueOf = String.valueOf(pair);
                    // The capacity 29 is the length of "Joining ongoing request for: ", so the
                    // builder fits without growing; the 24 below works the same way.
                    Log.d("FirebaseInstanceId", new StringBuilder(valueOf.length() + 29).append("Joining ongoing request for: ").append(valueOf).toString());
                }
            } else {
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    String valueOf = String.valueOf(pair);
                    Log.d("FirebaseInstanceId", new StringBuilder(valueOf.length() + 24).append("Making new request for: ").append(valueOf).toString());
                }
                h_2 client = instanceId.d;
                Objects.requireNonNull(client);
                ongoing = client.a(client.b(token, authorizedEntity, scope, new Bundle())).p(instanceId.a, new h1_2(instanceId, authorizedEntity, scope, token)).i(store.a, new k_2(store, pair));
                // Storing the task while the lock is still held lets a concurrent call for the
                // same pair find and join it.
                store.b.put(pair, ongoing);
            }
            return ongoing;

        }
    }

    public TokenFetcher(Object instanceId, Object authorizedEntity, Object scope) {
        this.instanceId = instanceId;
        this.authorizedEntity = authorizedEntity;
        this.scope = scope;
    }

}
