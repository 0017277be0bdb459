/*
 * Checks two-way data binding on the order search layout: the view model's keyword fills the input
 * field, and text typed into the field writes back to the keyword.
 */
package com.zalrimex.app.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.azoya.cecsfn.BR;
import com.azoya.cecsfn.R;
import com.zalrimex.app.viewmodel.view.OrderSearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bound layout through the mappers and the data-binding runtime, both ways. */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutTest {
    @Test
    public void searchFieldShowsItsKeywordAndWritesTypedTextBack() {
        InputFieldBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.activity_order_search, null, false);
        OrderSearchViewModel viewModel = new OrderSearchViewModel("");
        viewModel.keyword.set("口红");
        binding.setVariable(BR.data, viewModel);
        // Binding updates from the observable are posted to the main looper, so it is idled before
        // the field is read; otherwise the old text would still show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("口红", binding.autoCompleteInput.getText().toString());

        viewModel.keyword.set("面霜");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("面霜", binding.autoCompleteInput.getText().toString());

        binding.autoCompleteInput.setText("香水");
        // No idle is needed in this direction, because the text change itself writes the keyword
        // back.
        assertEquals("香水", viewModel.keyword.get());
    }
}
