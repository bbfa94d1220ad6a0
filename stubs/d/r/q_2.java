// Stand-in for androidx.lifecycle.MutableLiveData (obfuscated name).
package d.r;

import androidx.lifecycle.MutableLiveData;

public class q_2<T> extends MutableLiveData<T> {
    public q_2() {
    }

    public q_2(T value) {
        super(value);
    }
}
