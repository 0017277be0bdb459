package io.pritatec.rx;

import androidx.databinding.ObservableField;

/**
 * A value that tells its property-changed callbacks whenever a different value is set.
 */
public class RxProperty<T> extends ObservableField<T> {

    public RxProperty() {
        super();
    }
}
