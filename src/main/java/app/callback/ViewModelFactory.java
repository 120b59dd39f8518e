/*
 * Declares a single method returning a view model of type VM. The type parameter B appears only in
 * the declaration's bounds.
 */
package app.callback;

import s5.a_2;

public interface ViewModelFactory<B extends a_2, VM extends DefaultCallback>
{
    VM createViewModel();
}
