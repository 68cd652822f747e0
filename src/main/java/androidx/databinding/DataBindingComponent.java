package androidx.databinding;

/**
 * The app's binding component. The data binding compiler normally generates it with one getter
 * per instance binding adapter; this app's layouts use only static adapters, so it declares none.
 * Every binding Impl and DataBindingUtil.getDefaultComponent() name this type.
 */
public interface DataBindingComponent {
}
