/*
 * Delivers events to subscribers, can replay the last event to each new subscriber, and ends at
 * most once with a completion or an error. subscribe builds a TokenImpl and queues an on-subscribe
 * task on that subscription's serial queue. After the callback's onSubscribe runs,
 * PostSubscriptionTask registers the token under the observable's monitor, queues the last-result
 * replay, and then either replays a completion that already happened or tells the weakly held
 * SubscriptionListener. Cancelling a token queues a task that removes it and signals the listener
 * when its removal empties the set. The listener set and listener reference are transient and are
 * rebuilt after deserialization.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@FieldsAreNonnullByDefault
public class SCRATCHObservableImpl<T> extends SCRATCHBaseObservable<T>
{
    /**
     * Read only in finalize: when set and listeners are still registered, they are sent a String
     * event through raw types.
     */
    public static boolean VALIDATE_NO_REGISTERED_LISTENERS_IN_FINALIZE;

    /**
     * Optional hook, held weakly. onSubscribed runs after a token is registered.
     * isFirstSubscription is true when the set was empty just before the add.
     * onLastSubscriberUnSubscribe runs when a cancel removes the last registered token.
     */
    @ParametersAreNonnullByDefault
    public interface SubscriptionListener
    {
        void onLastSubscriberUnSubscribe(SCRATCHObservableImpl<?> source);

        void onSubscribed(SCRATCHObservableImpl<?> source, boolean isFirstSubscription);
    }

    /**
     * notifyEvent updates it only when dispatchLastResultOnSubscribe is true, but the constructor
     * stores its argument either way. A null value means there is nothing to replay.
     */
    private final AtomicReference<T> lastResult = new AtomicReference<>();
    /**
     * Null while the observable is open. setCompletion moves it once from null to a terminal
     * status with compareAndSet, and this class never sets it back to null.
     */
    protected final AtomicReference<SCRATCHCompletion> completion = new AtomicReference<>();

    private final boolean dispatchLastResultOnSubscribe;

    private transient SCRATCHWeakReference<SubscriptionListener> weakSubscriptionListener;
    private transient SCRATCHRegisteredListeners<TokenImpl<T>> registeredListeners;
    /**
     * Reset to false whenever a new subscription listener is installed, so each listener gets its
     * own single notification under onSubscribeOnce.
     */
    private transient volatile boolean didNotifyOnSubscribe;
    private transient volatile boolean onSubscribeOnce;
    @Nullable
    private ObservableDescriber additionalDescriber;

    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe)
    {
        this(dispatchLastResultOnSubscribe, null, null);
    }

    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue defaultDispatchQueue)
    {
        this(dispatchLastResultOnSubscribe, defaultDispatchQueue, null);
    }

    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe, T lastResult)
    {
        this(dispatchLastResultOnSubscribe, null, lastResult);
    }

    /**
     * The initial lastResult is stored even when dispatchLastResultOnSubscribe is false, but
     * dispatchLastResultOnSubscription never replays it in that case.
     */
    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue defaultDispatchQueue, T lastResult)
    {
        super(defaultDispatchQueue);

        this.dispatchLastResultOnSubscribe = dispatchLastResultOnSubscribe;
        this.lastResult.set(lastResult);
        this.initializeTransients();
        this.resetWeakSubscriptionListener();
    }

    /**
     * Default deserialization leaves the transient listener set and weak reference null, so they
     * are recreated before the didReadObject hook runs. A deserialized instance starts with no
     * subscribers, and both onSubscribe flags start false.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException
    {
        inputStream.defaultReadObject();
        this.initializeTransients();
        this.didReadObject();
    }

    protected void didReadObject()
    {
    }

    /**
     * An override that skips the call to super leaves registeredListeners null, and then every
     * notify, subscribe and cleanup fails.
     */
    protected void initializeTransients()
    {
        this.registeredListeners = new SCRATCHRegisteredListeners<>();
        this.weakSubscriptionListener = new SCRATCHWeakReference<>(null);
    }

    public void notifyEvent(@Nullable T eventData)
    {
        this.notifyEvent(eventData, false);
    }

    @Deprecated
    public void notifyFinalEvent(@Nullable T eventData)
    {
        this.notifyEvent(eventData, true);
    }

    /**
     * Throws if a completion or error was already dispatched. It records the event for replay only
     * when replay is enabled, then fans the event out to every token registered at this moment.
     */
    private void notifyEvent(@Nullable T eventData, boolean finalEvent)
    {
        SCRATCHCompletion currentCompletion = this.completion.get();
        if (currentCompletion != null)
        {
            throw new SCRATCHAlreadyCompletedException(String.format(
                    "Unable to notify an observable because it is already completed."
                            + "%nPrevious completion Status: %s", this.completion.get()));
        }

        if (this.dispatchLastResultOnSubscribe)
        {
            this.lastResult.set(eventData);
        }

        this.registeredListeners.notifyAllListeners(new NotifyAllListenersCallback<>(eventData), finalEvent);
    }

    /**
     * The completion is set before listeners are notified, so a second completion throws before
     * anyone hears of it. A PostSubscriptionTask that runs later sees the status and replays it.
     * Tokens are not removed here: each one cancels itself after its onCompleted runs.
     */
    public void dispatchOnCompleted()
    {
        this.setCompletion(new SCRATCHCompletionCompleted());
        this.registeredListeners.notifyAllListeners(new CallbackGeneratorOnCompleted<T>());
    }

    public void dispatchOnError(final SCRATCHOperationError error)
    {
        this.setCompletion(new SCRATCHCompletionError(error));
        this.registeredListeners.notifyAllListeners(new CallbackGeneratorOnError<T>(error));
    }

    /**
     * compareAndSet lets only one terminal status win, even under concurrent calls. The loser gets
     * SCRATCHAlreadyCompletedException, and its message includes the status that won.
     */
    private void setCompletion(SCRATCHCompletion endStatus)
    {
        if (!this.completion.compareAndSet(null, endStatus))
        {
            throw new SCRATCHAlreadyCompletedException(String.format(
                    "Unable to complete an observable because it is already completed."
                            + "%nPrevious completion Status: %s", this.completion.get()));
        }
    }

    /**
     * Compares against lastResult, which only moves when replay is enabled. With replay on,
     * notifying "a" twice delivers it once. With replay off and a null initial value, a null event
     * is always skipped and every non-null event is always delivered. The monitor covers only the
     * comparison, not the notify.
     */
    public void notifyEventIfChanged(@Nullable T eventData)
    {
        boolean eventDataChanged;

        synchronized (this)
        {
            eventDataChanged = !SCRATCHObjectUtils.nullSafeObjectEquals(this.lastResult.get(), eventData);
        }

        if (eventDataChanged)
        {
            this.notifyEvent(eventData);
        }
    }

    @Override
    @Nonnull
    public Token subscribe(SCRATCHObservable.Callback<T> callback)
    {
        return subscribe(callback, defaultDispatchQueue);
    }

    @Deprecated
    @Override
    @Nonnull
    public Token subscribe(SCRATCHObservable.Callback<T> callback, @Nullable SCRATCHDispatchQueue dispatchQueue)
    {
        Validate.notNull(callback, "callback cannot be null");

        CallbackWithLifecycle<T> subscriptionCallback = this.asCallbackWithLifecycle(callback);
        SCRATCHDispatchQueue serialDispatchQueue = SCRATCHSerialQueue
                .wrapDispatchQueueIfNotSerial(dispatchQueue != null ? dispatchQueue : this.defaultDispatchQueue);
        TokenImpl<T> newToken = new TokenImpl<>(subscriptionCallback, this, serialDispatchQueue);

        if (callback instanceof SCRATCHObservable.SubscriptionTokenDecorator)
        {
            ((SubscriptionTokenDecorator)callback).decorateSubscriptionTokenSynchronous(newToken);
        }

        newToken.onSubscribe(new PostSubscriptionTask<>(this, newToken, serialDispatchQueue));

        return newToken;
    }

    /**
     * Only non-null results are replayed, so a null last event is never sent to a new subscriber.
     */
    private void dispatchLastResultOnSubscription(TokenImpl<T> token, @Nullable T lastResult)
    {
        if (this.dispatchLastResultOnSubscribe && lastResult != null)
        {
            token.dispatchLastResult(lastResult);
        }
    }

    @Override
    public void cleanup()
    {
        this.lastResult.set(null);

        this.cleanupSubscriptions();
    }

    /**
     * Drops every registration and the subscription listener. Tokens are not cancelled here.
     */
    public void cleanupSubscriptions()
    {
        this.registeredListeners.clear();
        this.resetWeakSubscriptionListener();
    }

    /**
     * The listener is held weakly. If it was collected, or none was set, the notification is
     * silently skipped.
     */
    protected void notifySubscriptionListener(boolean isFirstSubscription)
    {
        final SubscriptionListener subscriptionListener = this.weakSubscriptionListener.get();
        if (subscriptionListener != null)
        {
            subscriptionListener.onSubscribed(this, isFirstSubscription);
        }
    }

    public T getLastResult()
    {
        return this.lastResult.get();
    }

    public void invalidateLastResult()
    {
        this.lastResult.set(null);
    }

    public void setWeakSubscriptionListener(@Nullable SubscriptionListener postSubscriptionTask)
    {
        this.setWeakSubscriptionListener(postSubscriptionTask, false);
    }

    /**
     * The reference is weak, so the caller must keep the listener strongly reachable or it stops
     * being notified.
     */
    public void setWeakSubscriptionListener(@Nullable SCRATCHObservableImpl.SubscriptionListener listener, boolean onSubscribeOnce)
    {
        this.onSubscribeOnce = onSubscribeOnce;
        this.weakSubscriptionListener = new SCRATCHWeakReference<>(listener);
        this.didNotifyOnSubscribe = false;
    }

    private void resetWeakSubscriptionListener()
    {
        this.setWeakSubscriptionListener(null);
    }

    protected void notifySubscriptionListenerOnLastUnSubscribe()
    {
        SubscriptionListener postSubscriptionTask = this.weakSubscriptionListener.get();
        if (postSubscriptionTask != null)
        {
            postSubscriptionTask.onLastSubscriberUnSubscribe(this);
        }
    }

    /**
     * Clear the last result used for events subscription
     */
    public void clearLastResult()
    {
        this.lastResult.set(null);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void finalize() throws Throwable
    {
        try
        {
            if (VALIDATE_NO_REGISTERED_LISTENERS_IN_FINALIZE && this.registeredListeners.listenerWrappers.size() > 0)
            {
                SCRATCHRegisteredListeners.CallbackGenerator notifyAllListenersCallback =
                        new NotifyAllListenersCallback("Releasing an observable while having attached registered listeners. "
                                + "This object is the wrong type and this is the intended behaviour.");
                this.registeredListeners.notifyAllListeners(notifyAllListenersCallback);
            }
        }
        finally
        {
            super.finalize();
        }
    }

    @Override
    protected void doDescribe(SCRATCHMutableJsonNode out)
    {
        out.setString("name", this.getName());

        out.setString("lastResult", this.lastResult.toString());
        out.setString("completion", this.completion.toString());
        out.setInt("subscriptionCount", this.registeredListeners.size());

        if (this.additionalDescriber != null)
        {
            SCRATCHMutableJsonNode outDetails = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            this.additionalDescriber.doDescribe(outDetails);
            out.setJsonNode("details", outDetails);
        }
    }

    @SuppressWarnings("WeakerAccess")
    int subscriptionCount()
    {
        return this.registeredListeners.size();
    }

    @SuppressWarnings("WeakerAccess")
    public void setAdditionalDescriber(ObservableDescriber additionalDescriber)
    {
        this.additionalDescriber = additionalDescriber;
    }

    @ParametersAreNonnullByDefault
    interface ObservableDescriber
    {
        void doDescribe(SCRATCHMutableJsonNode out);
    }

    /**
     * Runs on the token's serial queue, right after the callback's onSubscribe, and only if the
     * token was not cancelled in between.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class PostSubscriptionTask<T> implements Runnable
    {
        private final SCRATCHObservableImpl<T> parent;
        private final TokenImpl<T> token;
        private final SCRATCHDispatchQueue serialDispatchQueue;

        public PostSubscriptionTask(SCRATCHObservableImpl<T> parent, TokenImpl<T> token,
                SCRATCHDispatchQueue serialDispatchQueue)
        {
            this.parent = parent;
            this.token = token;
            this.serialDispatchQueue = serialDispatchQueue;
        }

        @Override
        public void run()
        {
            boolean firstSubscription = false;
            SCRATCHCompletion currentCompletionStatus;

            // The completion check and the add happen under the observable's monitor, which
            // OnCancelQueueTask also takes. firstSubscription therefore reflects the set's
            // emptiness at the moment of the add: true when it was empty.
            synchronized (parent)
            {
                currentCompletionStatus = parent.completion.get();
                if (currentCompletionStatus == null)
                {
                    firstSubscription = parent.registeredListeners.isEmpty();
                    parent.registeredListeners.add(token, serialDispatchQueue);
                }
            }

            // This runs even when the observable has completed. The replay is queued before the
            // completion, on the same serial queue, so a late subscriber sees the last value and
            // then onCompleted or onError.
            parent.dispatchLastResultOnSubscription(token, parent.lastResult.get());

            // A completed observable never registers the token and never tells the subscription
            // listener.
            if (currentCompletionStatus != null)
            {
                currentCompletionStatus.dispatchTo(token);
            }
            /*
            With onSubscribeOnce, a double check on didNotifyOnSubscribe makes sure
            the listener is notified only once without locking on every subscription.
             */
            else if (parent.onSubscribeOnce)
            {
                if (!parent.didNotifyOnSubscribe)
                {
                    boolean didUpdate = false;
                    synchronized (parent)
                    {
                        if (!parent.didNotifyOnSubscribe)
                        {
                            parent.didNotifyOnSubscribe = true;
                            didUpdate = true;
                        }
                    }
                    if (didUpdate)
                    {
                        parent.notifySubscriptionListener(firstSubscription);
                    }
                }
            }
            else
            {
                // Without onSubscribeOnce, the listener hears of every registration.
                parent.notifySubscriptionListener(firstSubscription);
            }
        }
    }

    /**
     * Terminal status that is kept so it can be replayed to tokens that subscribe after the end.
     */
    @ParametersAreNonnullByDefault
    private interface SCRATCHCompletion
    {
        void dispatchTo(TokenImpl<?> token);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SCRATCHCompletionCompleted implements SCRATCHCompletion
    {
        @Override
        public void dispatchTo(TokenImpl<?> token)
        {
            token.executeOnCompleted();
        }

        @Override
        @Nonnull
        public String toString()
        {
            return "completed";
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SCRATCHCompletionError implements SCRATCHCompletion
    {
        private final SCRATCHOperationError error;

        private SCRATCHCompletionError(SCRATCHOperationError error)
        {
            this.error = error;
        }

        @Override
        public void dispatchTo(TokenImpl<?> token)
        {
            token.executeOnError(this.error);
        }

        @Override
        @Nonnull
        public String toString()
        {
            return error.toString();
        }
    }

    /**
     * Used by dispatchOnCompleted; each token queues its own onCompleted.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallbackGeneratorOnCompleted<T> implements SCRATCHRegisteredListeners.CallbackGenerator<TokenImpl<T>>
    {
        @Override
        public void executeCallbackForListener(TokenImpl<T> listener)
        {
            listener.executeOnCompleted();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallbackGeneratorOnError<T> implements SCRATCHRegisteredListeners.CallbackGenerator<TokenImpl<T>>
    {
        private final SCRATCHOperationError error;

        private CallbackGeneratorOnError(SCRATCHOperationError error)
        {
            this.error = error;
        }

        @Override
        public void executeCallbackForListener(TokenImpl<T> listener)
        {
            listener.executeOnError(this.error);
        }
    }

    /**
     * Carries the single event from one notify call to every registered token.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NotifyAllListenersCallback<T> implements SCRATCHRegisteredListeners.CallbackGenerator<TokenImpl<T>>
    {
        @Nullable
        private final T eventData;

        NotifyAllListenersCallback(@Nullable T eventData)
        {
            this.eventData = eventData;
        }

        @Override
        public void executeCallbackForListener(TokenImpl<T> callbackWithLifecycleImpl)
        {
            callbackWithLifecycleImpl.executeCallbackForListener(this.eventData);
        }
    }

    /**
     * One per subscription. It holds the observable weakly, so a subscription does not keep it
     * alive. Every lifecycle step is queued on dispatchQueue, which keeps the steps in order.
     */
    @FieldsAreNonnullByDefault
    private static class TokenImpl<T> implements Token
    {
        private final AtomicBoolean isCancelled = new AtomicBoolean(false);
        /**
         * Set once any event, completion or error reaches the callback, so a stale replay queued
         * earlier is skipped.
         */
        private final AtomicBoolean wasLastResultDispatched = new AtomicBoolean(false);
        private final SCRATCHWeakReference<SCRATCHObservableImpl<T>> weakParent;
        private final SCRATCHDispatchQueue dispatchQueue;

        // Cleared once the subscription is cancelled
        @Nullable
        private volatile CallbackWithLifecycle<T> callback;

        TokenImpl(@Nonnull CallbackWithLifecycle<T> callback, @Nonnull SCRATCHObservableImpl<T> parent,
                @Nonnull SCRATCHDispatchQueue dispatchQueue)
        {
            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.callback = callback;
            this.dispatchQueue = dispatchQueue;
        }

        @Override
        public void unsubscribe()
        {
            this.cancel();
        }

        @Override
        public boolean isCancelled()
        {
            return this.isCancelled.get();
        }

        @Override
        public void cancel()
        {
            if (this.isCancelled.compareAndSet(false, true))
            {
                SCRATCHQueueTaskImpl onCancelTask = new OnCancelQueueTask<>(this);

                this.dispatchQueue.add(onCancelTask);
            }
        }

        /**
         * Captures the callback now, while it is still non-null.
         */
        public void onSubscribe(Runnable postSubscriptionTask)
        {
            SCRATCHQueueTaskImpl onSubscribeTask = new OnSubscribeQueueTask<>(this.callback, this, postSubscriptionTask);

            this.dispatchQueue.add(onSubscribeTask);
        }

        public void dispatchLastResult(T lastResult)
        {
            SCRATCHQueueTaskImpl dispatchLastResultOnSubscriptionTask = new DispatchLastResultOnSubscribeQueueTask<>(this, lastResult);

            this.dispatchQueue.add(dispatchLastResultOnSubscriptionTask);
        }

        @SuppressWarnings("WeakerAccess")
        private void executeCallbackForListener(@Nullable T eventData)
        {
            if (!this.isCancelled())
            {
                this.wasLastResultDispatched.set(true);
                this.callback.onEvent(this, eventData);
            }
        }

        /**
         * Captures the callback when queued; the task delivers it and then cancels the token.
         */
        private void executeOnCompleted()
        {
            SCRATCHQueueTaskImpl onCompletedTask = new OnCompletedSubscriptionQueueTask<>(this.callback, this);

            this.dispatchQueue.add(onCompletedTask);
        }

        private void executeOnError(@Nonnull SCRATCHOperationError error)
        {
            SCRATCHQueueTaskImpl onCompletedWithErrorTask = new OnErrorSubscriptionQueueTask<>(this.callback, this, error);

            this.dispatchQueue.add(onCompletedWithErrorTask);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class DispatchLastResultOnSubscribeQueueTask<T> extends SCRATCHQueueTaskImpl
        {
            private final TokenImpl<T> subscriptionToken;
            private final T lastResultEventData;

            public DispatchLastResultOnSubscribeQueueTask(TokenImpl<T> subscriptionToken, T lastResultEventData)
            {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.subscriptionToken = subscriptionToken;
                this.lastResultEventData = lastResultEventData;
            }

            @Override
            public void run()
            {
                if (!this.subscriptionToken.isCancelled() && !subscriptionToken.wasLastResultDispatched.get())
                {
                    this.subscriptionToken.executeCallbackForListener(lastResultEventData);
                }
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnSubscribeQueueTask<T> extends SCRATCHQueueTaskImpl
        {
            private final Runnable postSubscriptionTask;
            private final CallbackWithLifecycle<T> callback;
            private final TokenImpl<T> subscriptionToken;

            public OnSubscribeQueueTask(CallbackWithLifecycle<T> callback, TokenImpl<T> subscriptionToken,
                    Runnable postSubscriptionTask)
            {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.callback = callback;
                this.subscriptionToken = subscriptionToken;
                this.postSubscriptionTask = postSubscriptionTask;
            }

            @Override
            public void run()
            {
                if (!this.subscriptionToken.isCancelled())
                {
                    this.callback.onSubscribe(this.subscriptionToken);
                    if (!this.subscriptionToken.isCancelled())
                    {
                        this.postSubscriptionTask.run();
                    }
                }
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnCompletedSubscriptionQueueTask<T> extends SCRATCHQueueTaskImpl
        {
            private final CallbackWithLifecycle<T> callback;
            private final TokenImpl<T> subscriptionToken;

            public OnCompletedSubscriptionQueueTask(CallbackWithLifecycle<T> callback, TokenImpl<T> subscriptionToken)
            {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.callback = callback;
                this.subscriptionToken = subscriptionToken;
            }

            @Override
            public void run()
            {
                if (!this.subscriptionToken.isCancelled())
                {
                    this.subscriptionToken.wasLastResultDispatched.set(true);
                    this.callback.onCompleted();
                    this.subscriptionToken.cancel();
                }
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnErrorSubscriptionQueueTask<T> extends SCRATCHQueueTaskImpl
        {
            private final CallbackWithLifecycle<T> callback;
            private final TokenImpl<T> subscriptionToken;
            private final SCRATCHOperationError error;

            public OnErrorSubscriptionQueueTask(CallbackWithLifecycle<T> callback, TokenImpl<T> subscriptionToken,
                    SCRATCHOperationError error)
            {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.callback = callback;
                this.subscriptionToken = subscriptionToken;
                this.error = error;
            }

            @Override
            public void run()
            {
                if (!this.subscriptionToken.isCancelled())
                {
                    this.subscriptionToken.wasLastResultDispatched.set(true);
                    this.callback.onError(this.error);
                    this.subscriptionToken.cancel();
                }
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnCancelQueueTask<T> extends SCRATCHQueueTaskImpl
        {
            private final TokenImpl<T> subscriptionToken;

            public OnCancelQueueTask(TokenImpl<T> subscriptionToken)
            {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.subscriptionToken = subscriptionToken;
            }

            @Override
            public void run()
            {
                SCRATCHObservableImpl<T> parent = this.subscriptionToken.weakParent.get();
                if (parent != null)
                {
                    boolean becameEmpty;
                    synchronized (parent)
                    {
                        becameEmpty = parent.registeredListeners.remove(this.subscriptionToken)
                                && parent.registeredListeners.isEmpty();
                    }
                    // Fires every time this token's removal empties the set, not only the first time.
                    if (becameEmpty)
                    {
                        parent.notifySubscriptionListenerOnLastUnSubscribe();
                    }
                }

                // Earlier tasks in the serial queue already hold their captured callback, so
                // clearing it here only affects later direct event delivery, which checks
                // isCancelled first.
                this.subscriptionToken.callback = null;
            }
        }

    }
}
