package cz.alrenex.a4e.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.alrenex.a4e.domain.model.Performer;
import cz.alrenex.a4e.domain.model.Session;
import cz.alrenex.a4e.domain.model.Track;
import cz.alrenex.a4e.domain.response.FullProgramResponse;

import org.junit.Test;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The API's program-full JSON (the stand-in's file) read by the Gson that ServiceModule builds. */
public class FullProgramJsonTest {

    @Test
    public void fullProgramParsesIntoTheModels() throws Exception {
        Gson gson = new GsonBuilder().setDateFormat(ServiceModule.DATE_FORMAT).create();
        FullProgramResponse program;
        try (Reader in = new InputStreamReader(getClass().getResourceAsStream(
                "/backend/events/5c546b04908b9400112cc2b8/program-full.json"), StandardCharsets.UTF_8)) {
            program = gson.fromJson(in, FullProgramResponse.class);
        }

        assertEquals("5c546b04908b9400112cc2b8", program.getEvent().getId());
        assertEquals(3, program.getEvent().getDays().size());
        assertEquals(3572496000000L, program.getEvent().getDays().get(0).getFrom().getTime()); // 2083-03-17T08:00Z
        assertEquals("1E88E5", program.getEvent().getColors().getPrimaryColor1());

        assertEquals(14, program.getSessions().size());
        Session keynote = program.getSessions().get(0);
        assertEquals("s-101", keynote.getId());
        assertEquals("trk-main", keynote.getTrackId());
        assertEquals(3572499600000L, keynote.getTimeFrom().getTime()); // 2083-03-17T09:00Z
        assertEquals(3572503200000L, keynote.getTimeTo().getTime());
        assertEquals(3600, keynote.getLength()); // seconds, as TimeUtils and the detail read it
        assertEquals(Arrays.asList("perf-1"), keynote.getPerformers());
        assertTrue(keynote.isDiscussionAllowed());
        assertEquals("s-102", program.getSessions().get(2).getParentId());

        assertEquals(6, program.getPerformers().size());
        Performer maya = program.getPerformers().get(0);
        assertEquals("Maya Lindqvist", maya.getName());
        assertEquals("Cloud", maya.getTags().get(0).getTag());
        assertEquals("img-perf-1", maya.getImages().get(0).getId());

        assertEquals(4, program.getTracks().size());
        Track lounge = program.getTracks().get(3);
        assertEquals("8E24AA", lounge.getColor());
        assertTrue(lounge.isNetworkingOnly());
        assertEquals(Arrays.asList("s-101", "s-303"), program.getGroups().get(0).getSessions());
    }
}
