/*
 * Keeps a context, configuration, executor and four collaborators, and serves a request in two
 * steps. a() reports whether the response carries a reference with a non-null a field. b() builds
 * an a25 task from this handler and the request and response, and passes it to nj3.Q with the
 * stored executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextRequestHandler implements x05 {
    public final Context context;

    public final gr3 config;

    public final Executor executor;

    public final pk4 storage;

    public final at5 clock;

    public final gb6 ioTasks;

    public final nn4 encryptor;

    public ContextRequestHandler(gr3 config, Context context, Executor executor, pk4 storage, at5 clock, gb6 ioTasks, nn4 encryptor) {
        this.context = context;
        this.config = config;
        this.executor = executor;
        this.storage = storage;
        this.clock = clock;
        this.ioTasks = ioTasks;
        this.encryptor = encryptor;
    }

    @Override
    public final boolean a(rs5 request, cs5 response) {
        hs5 reference = response.s;
        // Returns true only when response.s and its field a are both non-null; a null s returns
        // false before a is read.
        return (reference == null || reference.a == null) ? false : true;
    }

    @Override
    public final k80 b(rs5 request, cs5 response) {
        // a25 receives this handler itself, so every stored collaborator is reachable from it;
        // nk6.f goes in as the first argument.
        return nj3.Q(
            nk6.f,
            new a25(this, request, response),
            executor
        );
    }
}
