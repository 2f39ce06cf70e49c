// Stand-in for Minecraft 1.12.2 (stubs/): not the game.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/** Every combination of the block's property values, one state each: equal states are the same object. */
public class BlockStateContainer {
	private final List<StateImplementation> validStates = new ArrayList<>();

	/**
	 * The game's container sorts properties by name and validates their names and values. This one
	 * keeps the order given and checks nothing.
	 */
	public BlockStateContainer(Block block, IProperty<?>... properties) {
		List<Map<IProperty<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(Collections.emptyMap());
		for (IProperty<?> property : properties) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<IProperty<?>, Comparable<?>> values : combinations)
				for (Comparable<?> value : property.getAllowedValues()) {
					Map<IProperty<?>, Comparable<?>> combination = new LinkedHashMap<>(values);
					combination.put(property, value);
					next.add(combination);
				}
			combinations = next;
		}
		for (Map<IProperty<?>, Comparable<?>> values : combinations)
			validStates.add(new StateImplementation(block, values));
	}

	public IBlockState getBaseState() {
		return validStates.get(0);
	}

	public class StateImplementation implements IBlockState {
		private final Block block;
		private final Map<IProperty<?>, Comparable<?>> values;

		private StateImplementation(Block block, Map<IProperty<?>, Comparable<?>> values) {
			this.block = block;
			this.values = values;
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			if (!values.containsKey(property))
				throw new IllegalArgumentException(block + " has no property " + property);
			return (T) values.get(property);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			func_177229_b(property);
			Map<IProperty<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
			wanted.put(property, value);
			for (StateImplementation state : validStates)
				if (state.values.equals(wanted))
					return state;
			throw new IllegalArgumentException(value + " is not a value of " + property + " in " + block);
		}

		@Override
		public Block func_177230_c() {
			return block;
		}

		@Override
		public boolean func_185914_p() {
			return block.func_149662_c(this);
		}

		@Override
		public String toString() {
			// The game prints block[name=value,...], and this prints the map form instead.
			return block + (values.isEmpty() ? "" : values.toString());
		}
	}
}
