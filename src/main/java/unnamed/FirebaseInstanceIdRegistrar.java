/*
 * Component creator, shared through INSTANCE, that builds a FirebaseInstanceId from the app,
 * user-agent, heartbeat and installations components it takes from the container.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Executor;

public final class FirebaseInstanceIdRegistrar implements ComponentCreator {
    public static final ComponentCreator INSTANCE = new FirebaseInstanceIdRegistrar();

    @Override
    public final Object create(ComponentContainer.Components c) {
        // Reads FirebaseInstanceId's static state before building the instance
        Object unused = FirebaseInstanceId.a;
        CoreApp app = c.get(CoreApp.class);
        UserAgentProvider userAgentProvider = c.get(UserAgentProvider.class);
        HeartbeatInfoProvider heartbeatInfoProvider = c.get(HeartbeatInfoProvider.class);
        InstallationsProvider installationsProvider = c.get(InstallationsProvider.class);
        // The deletion check runs before the app's context is read, so a deleted app fails here
        // before any metadata or executors are made.
        app.ensureNotDeleted();
        Context context = app.applicationContext;
        DeviceMetadata metadata = new DeviceMetadata(context);
        // Two separate defaultExecutor calls supply the two executor arguments.
        Executor executor = IdExecutors.defaultExecutor();
        Executor executor1 = IdExecutors.defaultExecutor();
        return new FirebaseInstanceId(app, metadata, executor, executor1, userAgentProvider,
                heartbeatInfoProvider, installationsProvider);
    }
}
