// Stand-in for Bukkit's PlayerInventory: 36 slots, the first one in hand.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents;
	}

	public void setItem(final int slot, final ItemStack stack) {
		contents[slot] = stack;
	}

	/** Each stack joins a similar one, or else takes the first free slot. */
	public void addItem(final ItemStack... stacks) {
		for (final ItemStack s : stacks) {
			int free = -1;
			for (int i = contents.length - 1; i >= 0; i--) {
				if (s.isSimilar(contents[i])) {
					contents[i].setAmount(contents[i].getAmount() + s.getAmount());
					free = -2;
					break;
				}
				free = contents[i] == null ? i : free;
			}
			if (free >= 0) {
				contents[free] = s;
			}
		}
	}

	/** Whether a stack equals this one, amount included. */
	public boolean contains(final ItemStack stack) {
		for (final ItemStack s : contents) {
			if (stack.equals(s)) {
				return true;
			}
		}
		return false;
	}

	/** Takes every stack that equals this one, amount included. */
	public void remove(final ItemStack stack) {
		for (int i = 0; i < contents.length; i++) {
			if (stack.equals(contents[i])) {
				contents[i] = null;
			}
		}
	}
}
