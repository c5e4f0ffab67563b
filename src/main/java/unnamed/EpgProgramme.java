package unnamed;

/**
 * A programme in the timetable.
 */
public class EpgProgramme extends ProgrammeInfo {
}
