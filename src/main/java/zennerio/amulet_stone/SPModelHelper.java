/*
 * Builds vertex data for two textured models and writes it into a caller's BufferBuilder. The
 * redstone core is a fixed 24-vertex table, shifted up and down by an angle argument. The diamond
 * corners are eight small cubes whose 192 vertices are computed once in the constructor, stored in
 * diamondMatrix and emitted unchanged on each call.
 */
package zennerio.amulet_stone;

import it.unimi.dsi.fastutil.objects.ObjectArrays;

import net.minecraft.client.renderer.BufferBuilder;

public class SPModelHelper {
	/**
	 * Created lazily on first getInstance call; the public constructor still allows separate
	 * instances, each with its own matrix.
	 */
	private static SPModelHelper Instance = null;

	public static SPModelHelper getInstance() {	
		if(Instance == null) Instance = new SPModelHelper();
		return Instance;
	}

	/**
	 * One row of x, y, z, u, v per vertex: 8 cubes of 24 vertices give 192 rows.
	 */
	private double[][] diamondMatrix;

	public SPModelHelper() {
		diamondMatrix = new double[24 * 8][5];
		makeDiamondMatrix();
	}

	/**
	 * Angles above 180 mirror back (270 acts as 90), so the y offset is -0.28 at 0, about -0.2448
	 * at 90 and about -0.2097 at 180.
	 */
	public void makeRedstoneCoreVertices(BufferBuilder bufferBuilder, double angle) {
	
		double[][] vertexTable = {
			// x, y, z, u, v
				{0.0, 0.5555555555555556, 0.0, 0.0, 0.118},
				{-0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.0, 0.354},
				{-0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.236, 0.236},
				{-0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.236, 0.236},
				{-0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.0, 0.354},
				{0.0, 0.0, 0.0, 0.236, 0.471},
				{-0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.236, 0.236},
				{0.0, 0.0, 0.0, 0.236, 0.471},
				{0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.471, 0.354},
				{-0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.236, 0.236},
				{0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.471, 0.354},
				{0.0, 0.5555555555555556, 0.0, 0.471, 0.118},
				{0.0, 0.5555555555555556, 0.0, 0.471, 0.118},
				{0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.471, 0.354},
				{0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.707, 0.236},
				{0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.707, 0.236},
				{0.20823529411764705, 0.2777777777777778, 0.20823529411764705, 0.471, 0.354},
				{0.0, 0.0, 0.0, 0.707, 0.471},
				{0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.707, 0.236},
				{0.0, 0.0, 0.0, 0.707, 0.471},
				{-0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.943, 0.354},
				{0.0, 0.5555555555555556, 0.0, 0.943, 0.118},
				{0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.707, 0.236},
				{-0.20823529411764705, 0.2777777777777778, -0.20823529411764705, 0.943, 0.354},
		};

		// vertical bob offset derived from the rotation angle
		double y_drift = (angle>180?360-angle:angle)/128.0*0.05-0.28;
	
		for(double[] vertex: vertexTable){
			// The y of each row gets the shared offset; u and v pass through.
			bufferBuilder.func_181662_b(vertex[0], vertex[1]+y_drift, vertex[2]).func_187315_a(vertex[3], vertex[4]).func_181675_d();
		}
	}

	/**
	 * Fills 24 rows from index and returns the next free row so calls chain. Coordinates are
	 * centred, scaled and moved: with scale 0.1875 and t_x 0.34375, x 0 maps to 0.25 and x 1 to
	 * 0.4375.
	 */
	private int makeCorner(int index, double scale, double t_x, double t_y, double t_z, double minU, double maxU, double minV, double maxV) {
		double[][] originVertexTable = {
				// x, y, z, u, v
				{0, 0, 0, maxU, maxV},
				{0, 0, 1, maxU, minV},
				{1, 0, 1, minU, minV},
				{1, 0, 0, minU, maxV},
				{0, 1, 0, maxU, minV},
				{1, 1, 0, minU, minV},
				{1, 1, 1, minU, maxV},
				{0, 1, 1, maxU, maxV},
				{1, 1, 0, minU, maxV},
				{0, 1, 0, maxU, maxV},
				{0, 0, 0, maxU, minV},
				{1, 0, 0, minU, minV},
				{0, 1, 1, minU, maxV},
				{1, 1, 1, maxU, maxV},
				{1, 0, 1, maxU, minV},
				{0, 0, 1, minU, minV},
				{0, 1, 0, minU, maxV},
				{0, 1, 1, maxU, maxV},
				{0, 0, 1, maxU, minV},
				{0, 0, 0, minU, minV},
				{1, 1, 1, minU, maxV},
				{1, 1, 0, maxU, maxV},
				{1, 0, 0, maxU, minV},
				{1, 0, 1, minU, minV},
		};

		// Reversing stores the rows last to first, which also reverses the order within each group
		// of four.
		for(double[] vertex: ObjectArrays.reverse(originVertexTable)) {
			double x = (vertex[0]-0.5)*scale+t_x;
			double y = (vertex[1]-0.5)*scale+t_y;
			double z = (vertex[2]-0.5)*scale+t_z;
			diamondMatrix[index][0] = x;
			diamondMatrix[index][1] = y;
			diamondMatrix[index][2] = z;
			diamondMatrix[index][3] = vertex[3];
			diamondMatrix[index][4] = vertex[4];
			index++;
		}
		return index;
	}

	private void makeDiamondMatrix() {
		int index = 0;
		double scale = 0.1875;
		double translate_offset = 0.34375;
		double[][] corners = {
				{-1,-1,-1},{-1,-1, 1},{1,-1,-1},{1,-1, 1},
				{-1, 1,-1},{-1, 1, 1},{1, 1,-1},{1, 1, 1},
		};

		// Each sign triple times 0.34375 places one cube, lowered by another 0.0625.
		for(double[] corner:corners){
			index = makeCorner(index,scale, corner[0]*translate_offset, corner[1]*translate_offset - 0.0625, corner[2]*translate_offset,
				0, 1, 0, 1);
		}
	}

	public void makeDiamondCornerVertices(BufferBuilder bufferBuilder){
		for(double[] vertex:diamondMatrix){
			bufferBuilder.func_181662_b(vertex[0], vertex[1], vertex[2]).func_187315_a(vertex[3], vertex[4]).func_181675_d();
		}
	}
}
