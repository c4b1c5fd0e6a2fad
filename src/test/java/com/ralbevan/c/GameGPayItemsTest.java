/*
 * Checks the GameGPay API. A lookup by index answers an item carrying an id and a price. An
 * unknown index answers a nonzero code with a null item. The list call answers every item. It also
 * checks GamePayItem's rules: verify holds for a catalogue item and fails for an empty one, and
 * setPrice clears the price to an empty string.
 */
package com.ralbevan.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralbevan.a.GamePayApi;
import com.ralbevan.a.GamePayItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameGPayItemsTest {
    private final List<Object> answers = new ArrayList<Object>();

    @Test
    public void payItemsAnswerWithIdAndPrice() {
        // Each lookup appends its code and then its item, so answers alternates code and item in
        // call order. Results are read without idling, so the callbacks have run before getPayItem
        // returns.
        GamePayApi.GetPayItemCallback collect = (code, item) -> { answers.add(code); answers.add(item); };
        GameGPay.getAPI().getPayItem("001", collect);
        GameGPay.getAPI().getPayItem("007", collect);
        // Index 999 has no catalogue entry, so answers 4 and 5 hold a nonzero code and a null
        // item.
        GameGPay.getAPI().getPayItem("999", collect);
        GameGPay.getAPI().listPayItems((code, items) -> { answers.add(code); answers.add(items); });

        assertEquals(0, answers.get(0));
        assertEquals("39320077", ((GamePayItem) answers.get(1)).getId());
        assertEquals("0.99", ((GamePayItem) answers.get(1)).getPrice());
        assertEquals(0, answers.get(2));
        assertEquals("5A87D548", ((GamePayItem) answers.get(3)).getId());
        assertEquals("4.99", ((GamePayItem) answers.get(3)).getPrice());
        assertTrue((Integer) answers.get(4) != 0);
        assertNull(answers.get(5));
        assertEquals(0, answers.get(6));
        List<?> items = (List<?>) answers.get(7);
        assertEquals(3, items.size());
        // The listed items are equal to the ones answered by index lookup.
        assertTrue(items.contains(answers.get(1)));
        assertTrue(items.contains(answers.get(3)));
    }

    @Test
    public void payItemRules() {
        GameGPay.getAPI().getPayItem("002", (code, item) -> answers.add(item));
        GamePayItem item = (GamePayItem) answers.get(0);
        assertTrue(item.verify());
        assertEquals("1.99", item.getPrice());
        item.setPrice();
        assertEquals("", item.getPrice());

        // A new item with nothing put into it fails verify and reports empty strings, not null,
        // for both id and price.
        GamePayItem empty = new GamePayItem();
        assertFalse(empty.verify());
        assertEquals("", empty.getId());
        assertEquals("", empty.getPrice());
    }
}
