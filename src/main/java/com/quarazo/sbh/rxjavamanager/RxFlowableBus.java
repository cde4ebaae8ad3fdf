/*
 * Each register call makes a new serialized PublishProcessor and appends it to that tag's list, so
 * one tag can have many receivers and each gets every post. post walks the list and calls onNext
 * on each processor. unregister removes the exact Flowable that register returned and completes
 * it, which ends its subscribers. A post to a tag with no registrations is dropped.
 */
package com.quarazo.sbh.rxjavamanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Event bus by tag: register(tag) gives a Flowable that receives every value posted under that tag
 * on the posting thread, until it is unregistered.
 */
public class RxFlowableBus {
    private static final RxFlowableBus INSTANCE = new RxFlowableBus();

    private final Map<String, List<FlowableProcessor<Object>>> processors = new ConcurrentHashMap<>();

    public static RxFlowableBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> Flowable<T> register(String tag) {
        // toSerialized lets post run from several threads at once without breaking the processor's
        // one-at-a-time onNext rule.
        FlowableProcessor<Object> processor = PublishProcessor.create().toSerialized();
        processors.computeIfAbsent(tag, key -> new CopyOnWriteArrayList<>()).add(processor);
        return (Flowable<T>) processor;
    }

    public void unregister(String tag, Flowable<?> flowable) {
        List<FlowableProcessor<Object>> list = processors.get(tag);
        if (list != null && list.remove(flowable)) {
            ((FlowableProcessor<?>) flowable).onComplete();
        }
    }

    public void post(String tag, Object value) {
        List<FlowableProcessor<Object>> list = processors.get(tag);
        if (list != null) {
            for (FlowableProcessor<Object> processor : list) {
                processor.onNext(value);
            }
        }
    }
}
