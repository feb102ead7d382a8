package com.elvovex.lib.graphics.animation;

/**
 * Reduces the colors of a frame to a 256 entry palette with a self-organising (Kohonen) network,
 * the NeuQuant method. Pixels come as B,G,R byte triplets; the palette is returned in the same
 * B,G,R order and map looks up the closest entry for a pixel.
 */
final class ColorQuantizer {

    private static final int NET_SIZE = 256; // number of colors used
    private static final int MAX_NET_POS = NET_SIZE - 1;

    // primes near 500, so that stepping through the picture samples pixels all over it
    private static final int PRIME1 = 499;
    private static final int PRIME2 = 491;
    private static final int PRIME3 = 487;
    private static final int PRIME4 = 503;
    private static final int MIN_PICTURE_BYTES = 3 * PRIME4;

    private static final int NET_BIAS_SHIFT = 4; // bias for color values
    private static final int CYCLES = 100; // number of learning cycles

    // frequency and bias
    private static final int INT_BIAS_SHIFT = 16;
    private static final int INT_BIAS = 1 << INT_BIAS_SHIFT;
    private static final int GAMMA_SHIFT = 10;
    private static final int BETA_SHIFT = 10;
    private static final int BETA = INT_BIAS >> BETA_SHIFT; // beta = 1/1024
    private static final int BETA_GAMMA = INT_BIAS << (GAMMA_SHIFT - BETA_SHIFT);

    // decreasing radius factor
    private static final int INIT_RAD = NET_SIZE >> 3; // for 256 colors, radius starts at 32
    private static final int RADIUS_BIAS_SHIFT = 6;
    private static final int RADIUS_BIAS = 1 << RADIUS_BIAS_SHIFT;
    private static final int INIT_RADIUS = INIT_RAD * RADIUS_BIAS;
    private static final int RADIUS_DEC = 30; // factor of 1/30 each cycle

    // decreasing alpha factor
    private static final int ALPHA_BIAS_SHIFT = 10;
    private static final int INIT_ALPHA = 1 << ALPHA_BIAS_SHIFT;

    // radius bias for the neighbour updates
    private static final int RAD_BIAS_SHIFT = 8;
    private static final int RAD_BIAS = 1 << RAD_BIAS_SHIFT;
    private static final int ALPHA_RAD_BIAS = 1 << (ALPHA_BIAS_SHIFT + RAD_BIAS_SHIFT);

    final GifEncoder owner;

    private final byte[] picture;
    private final int length;
    private int sampleFactor;

    // the network: b, g, r and the original index of each neuron
    private final int[][] network = new int[NET_SIZE][];
    // green-indexed lookup into the sorted network
    private final int[] netIndex = new int[256];
    private final int[] bias = new int[NET_SIZE];
    private final int[] freq = new int[NET_SIZE];
    private final int[] radPower = new int[INIT_RAD];

    /**
     * The sample factor runs from 1 (every pixel, best) to 30 (fastest); 10 is a good default.
     */
    ColorQuantizer(GifEncoder owner, byte[] picture, int length, int sampleFactor) {
        this.owner = owner;
        this.picture = picture;
        this.length = length;
        this.sampleFactor = sampleFactor;
        for (int i = 0; i < NET_SIZE; i++) {
            int[] neuron = new int[4];
            neuron[0] = neuron[1] = neuron[2] = (i << (NET_BIAS_SHIFT + 8)) / NET_SIZE;
            network[i] = neuron;
            freq[i] = INT_BIAS / NET_SIZE;
            bias[i] = 0;
        }
    }

    /**
     * Trains the network and returns the palette: 256 B,G,R triplets.
     */
    byte[] process() {
        learn();
        unbias();
        buildIndex();
        return colorMap();
    }

    /**
     * Returns the palette index closest to the given color.
     */
    int map(int b, int g, int r) {
        int bestDistance = 1000; // larger than any possible distance
        int best = -1;
        int i = netIndex[g]; // index on g
        int j = i - 1; // start at netIndex[g] and work outwards
        while ((i < NET_SIZE) || (j >= 0)) {
            if (i < NET_SIZE) {
                int[] p = network[i];
                int distance = p[1] - g; // inx key
                if (distance >= bestDistance) {
                    i = NET_SIZE; // stop iteration
                } else {
                    i++;
                    distance = Math.abs(distance) + Math.abs(p[0] - b);
                    if (distance < bestDistance) {
                        distance += Math.abs(p[2] - r);
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            best = p[3];
                        }
                    }
                }
            }
            if (j >= 0) {
                int[] p = network[j];
                int distance = g - p[1]; // inx key - reverse difference
                if (distance >= bestDistance) {
                    j = -1; // stop iteration
                } else {
                    j--;
                    distance = Math.abs(distance) + Math.abs(p[0] - b);
                    if (distance < bestDistance) {
                        distance += Math.abs(p[2] - r);
                        if (distance < bestDistance) {
                            bestDistance = distance;
                            best = p[3];
                        }
                    }
                }
            }
        }
        return best;
    }

    private byte[] colorMap() {
        byte[] map = new byte[3 * NET_SIZE];
        int[] index = new int[NET_SIZE];
        for (int i = 0; i < NET_SIZE; i++) {
            index[network[i][3]] = i;
        }
        int k = 0;
        for (int i = 0; i < NET_SIZE; i++) {
            int j = index[i];
            map[k++] = (byte) network[j][0];
            map[k++] = (byte) network[j][1];
            map[k++] = (byte) network[j][2];
        }
        return map;
    }

    /**
     * Sorts the network on green (insertion sort) and builds netIndex[0..255].
     */
    private void buildIndex() {
        int previousColor = 0;
        int startPos = 0;
        for (int i = 0; i < NET_SIZE; i++) {
            int[] p = network[i];
            int smallPos = i;
            int smallValue = p[1]; // index on g
            // find smallest in i..NET_SIZE-1
            for (int j = i + 1; j < NET_SIZE; j++) {
                int[] q = network[j];
                if (q[1] < smallValue) {
                    smallPos = j;
                    smallValue = q[1];
                }
            }
            // swap p (i) and q (smallPos) entries
            if (i != smallPos) {
                network[i] = network[smallPos];
                network[smallPos] = p;
            }
            // smallValue entry is now in position i
            if (smallValue != previousColor) {
                netIndex[previousColor] = (startPos + i) >> 1;
                for (int j = previousColor + 1; j < smallValue; j++) {
                    netIndex[j] = i;
                }
                previousColor = smallValue;
                startPos = i;
            }
        }
        netIndex[previousColor] = (startPos + MAX_NET_POS) >> 1;
        for (int j = previousColor + 1; j < 256; j++) {
            netIndex[j] = MAX_NET_POS;
        }
    }

    /**
     * The main learning loop.
     */
    private void learn() {
        if (length < MIN_PICTURE_BYTES) sampleFactor = 1;
        int alphaDec = 30 + ((sampleFactor - 1) / 3);
        int samplePixels = length / (3 * sampleFactor);
        int delta = samplePixels / CYCLES;
        if (delta == 0) delta = 1;
        int alpha = INIT_ALPHA;
        int radius = INIT_RADIUS;

        int rad = radius >> RADIUS_BIAS_SHIFT;
        if (rad <= 1) rad = 0;
        updateRadPower(rad, alpha);

        int step;
        if (length < MIN_PICTURE_BYTES) {
            step = 3;
        } else if ((length % PRIME1) != 0) {
            step = 3 * PRIME1;
        } else if ((length % PRIME2) != 0) {
            step = 3 * PRIME2;
        } else if ((length % PRIME3) != 0) {
            step = 3 * PRIME3;
        } else {
            step = 3 * PRIME4;
        }

        int pix = 0;
        for (int i = 0; i < samplePixels;) {
            int b = (picture[pix] & 0xff) << NET_BIAS_SHIFT;
            int g = (picture[pix + 1] & 0xff) << NET_BIAS_SHIFT;
            int r = (picture[pix + 2] & 0xff) << NET_BIAS_SHIFT;
            int j = contest(b, g, r);

            alterSingle(alpha, j, b, g, r);
            if (rad != 0) alterNeighbours(rad, j, b, g, r); // alter neighbours

            pix += step;
            if (pix >= length) pix -= length;

            i++;
            if (i % delta == 0) {
                alpha -= alpha / alphaDec;
                radius -= radius / RADIUS_DEC;
                rad = radius >> RADIUS_BIAS_SHIFT;
                if (rad <= 1) rad = 0;
                updateRadPower(rad, alpha);
            }
        }
    }

    private void updateRadPower(int rad, int alpha) {
        for (int i = 0; i < rad; i++) {
            radPower[i] = alpha * (((rad * rad - i * i) * RAD_BIAS) / (rad * rad));
        }
    }

    /**
     * Removes the bias and records each neuron's original index.
     */
    private void unbias() {
        for (int i = 0; i < NET_SIZE; i++) {
            network[i][0] >>= NET_BIAS_SHIFT;
            network[i][1] >>= NET_BIAS_SHIFT;
            network[i][2] >>= NET_BIAS_SHIFT;
            network[i][3] = i; // record color number
        }
    }

    /**
     * Moves the neighbours of neuron i within radius rad towards the color.
     */
    private void alterNeighbours(int rad, int i, int b, int g, int r) {
        int lo = Math.max(i - rad, -1);
        int hi = Math.min(i + rad, NET_SIZE);
        int j = i + 1;
        int k = i - 1;
        int m = 1;
        while ((j < hi) || (k > lo)) {
            int a = radPower[m++];
            if (j < hi) {
                int[] p = network[j++];
                p[0] -= (a * (p[0] - b)) / ALPHA_RAD_BIAS;
                p[1] -= (a * (p[1] - g)) / ALPHA_RAD_BIAS;
                p[2] -= (a * (p[2] - r)) / ALPHA_RAD_BIAS;
            }
            if (k > lo) {
                int[] p = network[k--];
                p[0] -= (a * (p[0] - b)) / ALPHA_RAD_BIAS;
                p[1] -= (a * (p[1] - g)) / ALPHA_RAD_BIAS;
                p[2] -= (a * (p[2] - r)) / ALPHA_RAD_BIAS;
            }
        }
    }

    /**
     * Moves neuron i towards the color by factor alpha.
     */
    private void alterSingle(int alpha, int i, int b, int g, int r) {
        int[] n = network[i];
        n[0] -= (alpha * (n[0] - b)) / INIT_ALPHA;
        n[1] -= (alpha * (n[1] - g)) / INIT_ALPHA;
        n[2] -= (alpha * (n[2] - r)) / INIT_ALPHA;
    }

    /**
     * Finds the closest neuron (minimum distance) and updates the frequencies; returns the best
     * neuron once the bias for frequent use is taken into account.
     */
    private int contest(int b, int g, int r) {
        int bestDistance = Integer.MAX_VALUE;
        int bestBiasDistance = bestDistance;
        int bestPos = -1;
        int bestBiasPos = bestPos;
        for (int i = 0; i < NET_SIZE; i++) {
            int[] n = network[i];
            int distance = Math.abs(n[0] - b) + Math.abs(n[1] - g) + Math.abs(n[2] - r);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestPos = i;
            }
            int biasDistance = distance - (bias[i] >> (INT_BIAS_SHIFT - NET_BIAS_SHIFT));
            if (biasDistance < bestBiasDistance) {
                bestBiasDistance = biasDistance;
                bestBiasPos = i;
            }
            int betaFreq = freq[i] >> BETA_SHIFT;
            freq[i] -= betaFreq;
            bias[i] += betaFreq << GAMMA_SHIFT;
        }
        freq[bestPos] += BETA;
        bias[bestPos] -= BETA_GAMMA;
        return bestBiasPos;
    }

}
