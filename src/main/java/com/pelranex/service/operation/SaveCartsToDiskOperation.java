/*
 * Writes each cart under its name as a serialized JSON string through the persistence service. It
 * first deletes everything stored before, then reports success on the given dispatch queue. All
 * writing happens synchronously inside start; only the success callback is deferred.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.pelranex.model.Cart;
import com.pelranex.model.CartMapper;
import com.pelranex.service.PersistenceService;

import java.util.List;

/**
 * Saves a list of shopping carts to the disk. Will replace any previously saved carts.
 */
public class SaveCartsToDiskOperation extends SCRATCHShallowOperation<Boolean> {
    private static final String TAG = SaveCartsToDiskOperation.class.getName();

    /**
     * Replaces the whole saved set, so an empty list leaves storage empty.
     */
    private final List<Cart> carts;
    private final PersistenceService persistenceService;
    private final SCRATCHDispatchQueue dispatchQueue;

    public SaveCartsToDiskOperation(List<Cart> carts, PersistenceService persistenceService,
                                    SCRATCHDispatchQueue dispatchQueue) {
        this.carts = carts;
        this.persistenceService = persistenceService;
        this.dispatchQueue = dispatchQueue;
    }

    @Override
    public void start() {
        // clear all previously persisted carts
        persistenceService.deleteAll();

        // persist all the new carts to disk
        SCRATCHLogger.d(TAG, "Persisting " + carts.size() + " carts to disk...");

        for (Cart cart : carts) {
            SCRATCHJsonNode serializedCart = CartMapper.fromObject(cart);
            // A cart with no serialization or no name is skipped silently. Example: three carts,
            // one of them unnamed, leave two saved, and success is still reported.
            if (serializedCart != null && cart != null && cart.name() != null) {
                persistenceService.save(cart.name(), serializedCart.toString());
            }
        }

        SCRATCHLogger.d(TAG, "Done persisting carts");

        // dispatch the success through the dispatch queue
        this.dispatchQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
            @Override
            public void run() {
                dispatchSuccess(true);
            }
        });
    }
}
